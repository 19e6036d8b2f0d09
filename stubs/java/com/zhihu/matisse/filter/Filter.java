// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): a rule that can refuse
// an item of its constraint types.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    /** Returns why the item cannot be picked, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) if (type.toString().equals(item.mimeType)) return true;
        return false;
    }
}
