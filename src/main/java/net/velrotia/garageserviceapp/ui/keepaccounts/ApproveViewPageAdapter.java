/*
 * Serves a caller-supplied list of fragments to a ViewPager by position, with the page count equal
 * to the list size.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of ApproveListActivity, one fragment per tab; the titles come from its MagicIndicator.
 */
public class ApproveViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Kept as given, so getItem and getCount both read the caller's list directly.
     */
    private List<Fragment> fragments;

    public ApproveViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
