/*
 * Shows the fans team screen: a rolling commission figure above two pager pages, one for the
 * user's own fans and one for friends' fans. Each page is a FansTeamChildFragment keyed by its tab
 * title. The activity is its own callback for the partner model, so getFansTeam, called on every
 * onStart and on each pull to refresh, ends in onSuccess, which animates the income counter. A
 * pull also refreshes the visible child page by finding its fragment through the pager's tag, and
 * the title bar's help image opens a dialog fragment with the fan rules.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.FansTeamBean;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.fragment.FansRuleDialogFragment;
import com.pelrotra.zfand.ui.mine.fragment.FansTeamChildFragment;
import com.pelrotra.zfand.ui.mine.model.PartnerModel;
import com.pelrotra.zfand.ui.mine.model.impl.PartnerModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mine/fan_steam")
public class FansTeamActivity extends BaseActivity implements OnMinePublicInterface<FansTeamBean>, OnRefreshListener {

    private static final String TAG = "FansTeamActivity";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the tab titles, filled by setListData; the same strings are passed to the child
     * fragments.
     */
    private List<String> mStringList = new ArrayList<>();
    private PartnerModel mPartnerModel;
    @BindView(R.id.tvFansRoyaltyIncome)
    RiseNumberTextView tvFansRoyaltyIncome;
    @BindView(R.id.xtbFansTeam)
    XTabLayout xtbFansTeam;
    @BindView(R.id.nvpFansTeam)
    NoScrollViewPager nvpFansTeam;

    public static void toFansTeam() {
        ARouter.getInstance().build("/app/mine/fan_steam").navigation();
    }

    /**
     * Appends rather than replaces, so it depends on being called only once, from initView.
     */
    private void setListData() {
        mStringList.add(getString(R.string.module_partner_my_fans));
        mStringList.add(getString(R.string.module_partner_friend_fans));
    }


    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        setUpCommonBackTooblBar(true, getString(R.string.module_partner_fans_team), "", R.mipmap.ic_help_image);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_fans_team;
    }

    @Override
    public void initView() {
        mPartnerModel = new PartnerModelImpl();
        refreshLayout.setOnRefreshListener(this);
        setListData();
        List<Fragment> fragments = new ArrayList<>();
        // Tab i, fragment i and title i share an index, so page 0 is my fans and page 1 is
        // friends' fans.
        for (int i = 0; i < mStringList.size(); i++) {
            xtbFansTeam.addTab(xtbFansTeam.newTab().setText(mStringList.get(i)));
            fragments.add(FansTeamChildFragment.newInstance(mStringList.get(i)));
        }
        OrderTabAdapter tabAdapter = new OrderTabAdapter(getSupportFragmentManager(), fragments, mStringList);
        nvpFansTeam.setNoScroll(false);
        nvpFansTeam.setAdapter(tabAdapter);
        xtbFansTeam.setupWithViewPager(nvpFansTeam);
        xtbFansTeam.setTabsFromPagerAdapter(tabAdapter);
        xtbFansTeam.setTabMode(XTabLayout.MODE_FIXED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches the figure each time the screen starts, including on return from another
        // screen.
        getFansTeam();
    }

    @OnClick(R.id.ivTitleRightImage)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivTitleRightImage:
                openFansRule();
                break;
        }
    }

    private void openFansRule() {
        FansRuleDialogFragment mFansRuleDialogFragment = FansRuleDialogFragment.newInstance();
        toFragment(mFansRuleDialogFragment, "FansRuleDialogFragment");
    }

    private void getFansTeam() {
        mPartnerModel.getFansTeam(ApiConstants.partner_fans, this);
    }

    @Override
    public void onSuccess(FansTeamBean result) {
        try {
            // The commission is converted to text and then parsed as a float. Text that is not a
            // number, such as "abc", throws NumberFormatException, which is logged and leaves the
            // counter unchanged.
            tvFansRoyaltyIncome.withNumber(Float.parseFloat(String.valueOf(result.getCommission())), false).start();
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner closes immediately, while the header figure and the child page reload
        // separately.
        refreshLayout.finishRefresh();
        getFansTeam();
        // getCurrentItem picks the page on screen, so only that child reloads.
        toFansTeamChild(nvpFansTeam.getCurrentItem());
    }

    private void toFansTeamChild(final int tabIndex) {
        // Posted through mHandler so the lookup runs later. Nothing happens if the fragment is
        // missing or of another type.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = getFragmentByIndex(tabIndex);
                if (fragment != null && fragment instanceof FansTeamChildFragment) {
                    FansTeamChildFragment mFansTeamChildFragment = (FansTeamChildFragment) fragment;
                    mFansTeamChildFragment.onRefresh();
                }
            }
        });
    }

    public Fragment getFragmentByIndex(int index) {
        // Builds the tag "android:switcher:<pager id>:<index>", the form FragmentPagerAdapter uses
        // for its pages. Returns null when no fragment has that tag, for example a page not yet
        // created.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpFansTeam + ":" + index);
    }
}
