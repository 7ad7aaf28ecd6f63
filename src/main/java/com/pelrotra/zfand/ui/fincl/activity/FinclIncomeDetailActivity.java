/*
 * Shows four income-detail tabs, each backed by a FinclIncomeDetailChildFeagment built from that
 * tab's title. initView reads the starting tab from the launch extras and builds titles and
 * fragments in the same order. It hands both to an OrderTabAdapter on the pager, then ties the tab
 * layout to the pager and selects the starting tab.
 */
package com.pelrotra.zfand.ui.fincl.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.fincl.fragment.FinclIncomeDetailChildFeagment;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FinclIncomeDetailActivity extends BaseActivity {

    @BindView(R.id.tlFinclIncomeDetail)
    XTabLayout tlFinclIncomeDetail;

    @BindView(R.id.vpFinclIncomeDetail)
    NoScrollViewPager vpFinclIncomeDetail;

    private Bundle bundle;
    /**
     * Index of the tab selected on open. It stays 0 when no extras arrive and must lie in 0 to 3
     * to match the four titles.
     */
    private int tab_index = 0;
    private List<String> mStringList = new ArrayList<>();

    /**
     * Key callers use to pass the starting tab. The INDEX_ values below are the valid choices, in
     * title order.
     */
    public static String TAB_INDEX_KEY = "tab_index_key";
    public static int INDEX_ONE = 0;
    public static int INDEX_TWO = 1;
    public static int INDEX_THREE = 2;
    public static int INDEX_FOUR = 3;

    /**
     * Appends rather than replaces, so it must run once per activity; a second call would double
     * the titles and fragments.
     */
    private void setListData() {
        mStringList.add(getString(R.string.module_fincl_earn_money_text));//赚钱
        mStringList.add(getString(R.string.module_fincl_cumulative_income_text));//累计收益
        mStringList.add(getString(R.string.module_fincl_available_balance_text));//可用余额
        mStringList.add(getString(R.string.acct_login_personal_center_present_record));//提现记录
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_fincl_income_detail;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so extras without it open the first
            // tab.
            tab_index = bundle.getInt(FinclIncomeDetailActivity.TAB_INDEX_KEY);
        }

        setListData();
        List<Fragment> fragments = new ArrayList<>();


        // Position i in titles, tabs and fragments refers to the same page. For example, index 2
        // pairs the third title with the fragment made from it.
        for (int i = 0; i < mStringList.size(); i++) {
            if (tlFinclIncomeDetail != null)
                tlFinclIncomeDetail.addTab(tlFinclIncomeDetail.newTab().setText(mStringList.get(i)));
            fragments.add(FinclIncomeDetailChildFeagment.newInstance(mStringList.get(i)));

        }
        OrderTabAdapter tabAdapter = new OrderTabAdapter(getSupportFragmentManager(), fragments, mStringList);
        // Skipped when the pager already has an adapter, so the pages are never replaced once set.
        if (vpFinclIncomeDetail != null && vpFinclIncomeDetail.getAdapter() == null) {
            vpFinclIncomeDetail.setNoScroll(false);
            vpFinclIncomeDetail.setAdapter(tabAdapter);

            if (tlFinclIncomeDetail != null) {
                tlFinclIncomeDetail.setupWithViewPager(vpFinclIncomeDetail);
                tlFinclIncomeDetail.setTabsFromPagerAdapter(tabAdapter);
                tlFinclIncomeDetail.setTabMode(1);
                // tab_index must name an existing tab here, because getTabAt gives null for an
                // index outside the four.
                tlFinclIncomeDetail.getTabAt(tab_index).select();
            }


        }

    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.detailed));
    }


}
