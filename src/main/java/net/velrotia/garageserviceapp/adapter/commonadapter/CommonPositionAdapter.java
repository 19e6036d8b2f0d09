/*
 * Base adapter for rows that need their position: the two-argument convert is overridden as an
 * empty stub, and subclasses must implement the three-argument overload instead.
 */
package net.velrotia.garageserviceapp.adapter.commonadapter;

import android.content.Context;

import java.util.List;

/**
 * Like CommonAdapter, but convert also gets the row position.
 */
public abstract class CommonPositionAdapter<T> extends CommonAdapter<T> {

    public CommonPositionAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(Viewholder holder, T item) {
    }

    @Override
    public abstract void convert(Viewholder holder, T item, int position);
}
