/*
 * Shows two income tabs, each backed by an IncomeDetailChildFragment inside a view pager, and
 * opens on the tab the caller asks for. Other code opens the screen with toIncomeDetail, which
 * routes here with the tab index as an int extra. initView then builds the title list and creates
 * one tab and one fragment per title. It connects the pager to a shared adapter and selects the
 * requested tab.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.fragment.IncomeDetailChildFragment;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mine/record?tab=")
public class IncomeDetailActivity extends BaseActivity {

    private static final String TAG = "IncomeDetailActivity";
    @BindView(R.id.tlIncomeDetail)
    XTabLayout tlIncomeDetail;
    @BindView(R.id.vpIncomeDetail)
    NoScrollViewPager vpIncomeDetail;
    private List<String> mStringList = new ArrayList<String>();
    /**
     * 这是一个看似随意的static key, 由路由传递过来的
     * tab 对应的int值
     */
    public static String TAB_INDEX_KEY = "tab_index_key";

    public static void toIncomeDetail(int tab_index){
        try {
            ARouter.getInstance()
                    .build("/app/mine/record?tab=")
                    .withInt(TAB_INDEX_KEY,tab_index)
                    .navigation();

        }catch (Exception exception){
            // Index 1 of a new stack trace is the frame that called toIncomeDetail, so the log
            // records the caller's line rather than this one.
            ExceptionUtils.getInstance().logger(exception.getMessage(),TAG,new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

    /**
     * Titles are appended to the field list without clearing it, so this is meant to run once per
     * activity. A second run would add two more titles.
     */
    private void setListData() {

        mStringList.add(getString(R.string.module_fincl_available_balance_text));
        mStringList.add(getString(R.string.module_present_record));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_income_detail;
    }

    @Override
    public void initView() {
        // Defaults to the first tab when no index was passed; a route link passes it as the text
        // "tab". Any value other than 0 or 1 makes getTabAt return null.
        int tab_index=getIntent().hasExtra("tab")?Integer.parseInt(getIntent().getStringExtra("tab")):getIntent().getIntExtra(TAB_INDEX_KEY,0);
        setListData();
        if (tlIncomeDetail == null) return;
        tlIncomeDetail.removeAllTabs();
        List<Fragment> fragmentList = new ArrayList<>();
        // Tabs and fragments are built in the same order from the same list, so tab i shows
        // fragment i and each fragment receives its own title.
        for (int i = 0; i < mStringList.size(); i++) {
            tlIncomeDetail.addTab(tlIncomeDetail.newTab().setText(mStringList.get(i)));
            fragmentList.add(IncomeDetailChildFragment.newInstance(mStringList.get(i)));

        }
        OrderTabAdapter orderTabAdapter = new OrderTabAdapter(getSupportFragmentManager(), fragmentList, mStringList);
        vpIncomeDetail.setNoScroll(false);
        vpIncomeDetail.setAdapter(orderTabAdapter);
        tlIncomeDetail.setupWithViewPager(vpIncomeDetail);
        tlIncomeDetail.setTabsFromPagerAdapter(orderTabAdapter);
        tlIncomeDetail.setTabMode(1);
        // Example: toIncomeDetail(1) sets no "tab" extra, so the int extra 1 is used and the
        // second tab is selected. A "tab" extra must be numeric text, because Integer.parseInt
        // throws otherwise.
        tlIncomeDetail.getTabAt(tab_index).select();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_detailed));
    }
}
