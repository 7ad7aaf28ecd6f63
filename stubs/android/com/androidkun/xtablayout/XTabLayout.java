/*
 * Stand-in for XTabLayout. It holds a support-library TabLayout and hands all the work to it:
 * setupWithViewPager and setTabsFromPagerAdapter rebuild the tabs from the adapter's page titles,
 * and a tab click switches the pager. XTabLayout.Tab wraps a TabLayout.Tab and is kept in its tag,
 * so the same wrapper comes back for the same tab.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XTabLayout extends FrameLayout {

    public static final int MODE_SCROLLABLE = TabLayout.MODE_SCROLLABLE;
    public static final int MODE_FIXED = TabLayout.MODE_FIXED;

    private final TabLayout mTabLayout;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        // A layout may choose the mode with app:tabMode, as on a TabLayout.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.support.design.R.attr.tabMode});
        mTabLayout.setTabMode(a.getInt(0, MODE_FIXED));
        a.recycle();
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    @SuppressWarnings("deprecation")
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

    public Tab newTab() {
        return wrap(mTabLayout.newTab());
    }

    public void addTab(Tab tab) {
        mTabLayout.addTab(tab.mTab);
    }

    public void removeAllTabs() {
        mTabLayout.removeAllTabs();
    }

    /** MODE_FIXED or MODE_SCROLLABLE. */
    public void setTabMode(int mode) {
        mTabLayout.setTabMode(mode);
    }

    /** The tab at that index, or null when there is none. */
    public Tab getTabAt(int index) {
        return wrap(mTabLayout.getTabAt(index));
    }

    /** Replaces the listener set here before; the pager's own tab listener stays. */
    @SuppressWarnings("deprecation")
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        mTabLayout.setOnTabSelectedListener(listener == null ? null : new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(wrap(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(wrap(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(wrap(tab));
            }
        });
    }

    private static Tab wrap(TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        if (tab.getTag() instanceof Tab) {
            return (Tab) tab.getTag();
        }
        return new Tab(tab);
    }

    public static final class Tab {

        private final TabLayout.Tab mTab;

        private Tab(TabLayout.Tab tab) {
            mTab = tab;
            tab.setTag(this);
        }

        public Tab setText(CharSequence text) {
            mTab.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mTab.getText();
        }

        public void select() {
            mTab.select();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
