/*
 * Pairs category i with fragment i in a tabbed pager. The fragment list alone decides the page
 * count, and the category list only supplies the tab titles.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelrotra.zfand.beans.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道商品分类：每个分类一页热销商品，分类名即标签标题
 */
public class ProdCatsAdapter extends FragmentPagerAdapter {

    private List<HomeBean.ZfPublicClass> mCats = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    public ProdCatsAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 分类i对应页面i
     */
    public void setData(List<HomeBean.ZfPublicClass> cats, List<Fragment> fragments) {
        // Both lists are kept by reference and must be in the same order, because titles and pages
        // are matched by index.
        mCats = cats;
        mFragments = fragments;
        notifyDataSetChanged();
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
        // If there are fewer categories than pages, the extra tabs get an empty title. For
        // example, 3 fragments and 2 categories leave the third tab blank.
        return position < mCats.size() ? mCats.get(position).getText() : "";
    }
}
