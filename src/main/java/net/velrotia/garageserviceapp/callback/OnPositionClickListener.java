/*
 * Click callback that reports only the clicked item's position.
 */
package net.velrotia.garageserviceapp.callback;

public interface OnPositionClickListener {
    void onitemclick(int position);
}
