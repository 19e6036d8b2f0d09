package net.velrotia.garageserviceapp.callback;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView Item的点击回调.
 */
public interface OnRecyclerItemClickListener {
    /**
     * Item的点击事件.
     */
    void onitemclick(int position, RecyclerView.ViewHolder holder, int viewType);
}
