/*
 * A BaseAdapter that binds a List to one row layout. getView gets a Viewholder from
 * Viewholder.get, using convertView, parent, layoutId and position, and passes it with the item to
 * convert. Subclasses implement the two-argument convert; overriding the three-argument one also
 * gives them the position.
 */
package net.velrotia.garageserviceapp.adapter.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one row layout; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the same item can get a different id after the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder = Viewholder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /** Fills a row; CommonPositionAdapter's rows also get their position. */
    protected void convert(Viewholder holder, T item, int position) {
        // By default the position is dropped and the row is filled by the subclass's two-argument
        // convert.
        convert(holder, item);
    }

    public abstract void convert(Viewholder holder, T item);
}
