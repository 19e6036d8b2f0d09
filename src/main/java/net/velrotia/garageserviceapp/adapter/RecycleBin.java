package net.velrotia.garageserviceapp.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps the pages a pager removed, one heap per view type keyed by position, for reuse as
 * convertView.
 */
public class RecycleBin {
    private static final int MAX_SCRAP = 8;
    private SparseArray<View>[] scrapViews;

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
    }

    /** Drops surplus scrap after a data change; kept views are rebound by getView. */
    public void scrapActiveViews() {
        for (SparseArray<View> heap : scrapViews) {
            while (heap.size() > MAX_SCRAP) {
                heap.removeAt(0);
            }
        }
    }

    /** The view last shown at this position, else any view of the type, else null. */
    public View getScrapView(int position, int viewType) {
        SparseArray<View> heap = scrapViews[viewType];
        if (heap.size() == 0) return null;
        int index = heap.indexOfKey(position);
        if (index < 0) index = heap.size() - 1;
        View view = heap.valueAt(index);
        heap.removeAt(index);
        return view;
    }

    public void addScrapView(View view, int position, int viewType) {
        scrapViews[viewType].put(position, view);
    }
}
