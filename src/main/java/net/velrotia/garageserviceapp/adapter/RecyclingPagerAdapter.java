/*
 * Base PagerAdapter that reuses page views through a RecycleBin. destroyItem removes a page and,
 * unless its type is IGNORE_ITEM_VIEW_TYPE, hands it to the bin under its view type.
 * instantiateItem then asks the bin for a scrap view of the same type and passes it to getView as
 * convertView. Subclasses implement only getView, and may override getViewTypeCount and
 * getItemViewType. Each page's key object is its View, so isViewFromObject compares by identity.
 */
package net.velrotia.garageserviceapp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>RecyclingPagerAdapter</p>
 * <p>
 * 适配器基类
 *
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * A position with this type never receives a recycled view and is never stored after removal.
     */
    final static int IGNORE_ITEM_VIEW_TYPE = -1;

    private final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // This runs inside the constructor, before a subclass's own fields are set, so an override
        // of getViewTypeCount must not depend on instance fields.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // The bin is updated before the pager is told to refresh its pages.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        // For the default type 0 the bin may return an earlier page's view; for
        // IGNORE_ITEM_VIEW_TYPE getView always gets null and must inflate.
        final View view = getView(position, viewType == IGNORE_ITEM_VIEW_TYPE ? null : recycleBin.getScrapView(position, viewType), container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned for this page.
        final View view = (View) object;
        container.removeView(view);

        // The view type is computed again from the position so the view is filed under the same
        // type that getScrapView will ask for.
        final int viewType = getItemViewType(position);
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * @see android.widget.BaseAdapter#getViewTypeCount()
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * @see android.widget.BaseAdapter#getItemViewType(int)
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * @see android.widget.BaseAdapter#getView(int, View, ViewGroup)
     */
    public abstract View getView(int position, View convertView, ViewGroup container);


}
