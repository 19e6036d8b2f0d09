/*
 * Wraps one inflated list row for adapter-style row binding. get() either inflates a new row and
 * stores the holder in the row's tag, or takes the holder back out of a recycled row's tag.
 * getView caches each child it finds by id, so findViewById runs once per id per row. The setters
 * are built on getView and return the holder, so calls can be chained.
 */
package net.velrotia.garageserviceapp.adapter.commonadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder.
 */
public class Viewholder {
    /**
     * Keyed by view id. An id that is not found is stored as null, so it is searched again on
     * every later call.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    private Viewholder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get() relies on this tag to recover the holder when the row comes back as convertView.
        this.mConvertView.setTag(this);
    }

    /**
     * 获取ViewHolder.
     */
    public static Viewholder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new Viewholder(context, parent, layoutId, position);
        }
        // A reused row keeps its first holder, cached views and layout. The layoutId passed here
        // is not applied to it; only the position is updated.
        Viewholder holder = (Viewholder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return this.mConvertView;
    }

    /**
     * 根据id取出view.
     *
     * @param <T>    泛型表示多种view, 譬如ImageView,TextView
     */
    public <T extends View> T getView(int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = this.mConvertView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }
        // The cast to T is unchecked. A wrong type, such as asking for an ImageView on a TextView
        // id, fails with ClassCastException where the caller assigns the result, as in
        // setImageResource.
        return (T) view;
    }

    /**
     * 设置文字.
     */
    public Viewholder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置图片.
     *
     * @param viewId 当前view的id
     */
    public Viewholder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置位图.
     *
     * @param viewId  当前view的id
     */
    public Viewholder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * This is the position from the latest get() call for this row, because reused rows are
     * updated in place.
     */
    public int getPosition() {
        return this.mPosition;
    }
}
