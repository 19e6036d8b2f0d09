/*
 * Click callback that reports an item's position together with an extra int tag.
 */
package net.velrotia.garageserviceapp.callback;

public interface OnItemClickListener {
    /**
     * 点击某一项的回调.
     */
    void onitemclick(int position, int tag);
}
