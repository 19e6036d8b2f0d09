/*
 * Backs a tabbed FragmentPagerAdapter with two parallel lists, fragments and titles, that share
 * the same index. getItem, getCount and getPageTitle all read by that index, and the page count
 * follows the fragment list. editTitle swaps one title and calls notifyDataSetChanged so the tabs
 * show it.
 */
package net.velrotia.garageserviceapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>TabAdapter</p>
 * 片段适配器
 */
public class TabAdapter extends FragmentPagerAdapter {

    /**
     * 碎片
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * 标题
     */
    private final List<String> mFragmentTitles = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 添加碎片
     *
     * @param fragment
     * @param title
     */
    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so every fragment index also has a title for getPageTitle.
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    /**
     * 清除
     */
    public void clear() {
        // Empties both lists; unlike editTitle, it does not call notifyDataSetChanged.
        mFragments.clear();
        mFragmentTitles.clear();
    }

    /**
     * 编辑标题
     * @param title
     * @param position
     */
    public void editTitle(String title, int position){
        // Remove followed by add at the same index replaces the title: with [A, B, C],
        // editTitle("X", 1) gives [A, X, C]. position must be between 0 and size - 1, or remove
        // throws IndexOutOfBoundsException.
        mFragmentTitles.remove(position);
        mFragmentTitles.add(position,title);
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }
}
