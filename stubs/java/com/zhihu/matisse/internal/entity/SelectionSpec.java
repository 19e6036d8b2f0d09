// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the options of the current
// pick.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec instance = new SelectionSpec();
    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public boolean countable;
    public int maxSelectable = 1, gridExpectedSize, orientation = -1;
    public float thumbnailScale = 0.5f;
    public final List<Filter> filters = new ArrayList<>();
    /**
     * Null by default in this stub, where real Matisse defaults to a GlideEngine.
     */
    public ImageEngine imageEngine;

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        return instance = new SelectionSpec();
    }
}
