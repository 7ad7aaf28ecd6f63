/*
 * Serves a list of fragments to a ViewPager and their titles to the tab strip; setData replaces
 * both lists together and notifies the pager.
 */
package com.pelrotra.zfand.ui.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab bar: one fragment per title. A FragmentPagerAdapter, so a page can be found by
 * its "android:switcher:<pager id>:<position>" tag.
 */
public class OrderTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public OrderTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public OrderTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        setData(titles, fragments);
    }

    public void setData(List<String> titles, List<Fragment> fragments) {
        // Both lists are kept by reference, and a title list shorter than the fragment list is
        // allowed.
        mTitles = titles;
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no title shows an empty string instead of throwing.
        return position < mTitles.size() ? mTitles.get(position) : "";
    }
}
