/*
 * Shows a channel screen with an album list and a row of tabs backed by a view pager, all filled
 * from one channel request. initView creates the goods model and hooks the app bar and refresh
 * listeners. It then calls setRv, which builds the adapters and queues the first getJdChannel
 * call. Each getJdChannel call, whether the first or a pull-to-refresh, re-enables dragging of the
 * app bar, requests the channel and ends the refresh on every outcome. A successful result refills
 * the albums and can build the tabs and pages from its categories. Pull-to-refresh is allowed only
 * while the app bar is fully expanded.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelrotra.zfand.beans.ChannelBean;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.ProdCatsAdapter;
import com.pelrotra.zfand.ui.home.adapter.jd.JdAlbumAdapter;
import com.pelrotra.zfand.ui.home.fragment.JdHotGoodsFragment;
import com.pelrotra.zfand.ui.home.model.JdGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.JdGoodsModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 京东频道页
 */
@Route(path = "/app/jtk/index")
public class JdChannelActivity extends BaseActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "JdChannelActivity";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.ivTitleRightImage)
    ImageView ivTitleRightImage;
    @BindView(R.id.rvChannelAlbum)
    RecyclerView rvChannelAlbum;
    @BindView(R.id.ablChannel)
    AppBarLayout ablChannel;
    @BindView(R.id.xtabChannel)
    XTabLayout xtabChannel;
    @BindView(R.id.nvpChannel)
    NoScrollViewPager nvpChannel;

    private JdGoodsModel mJdGoodsModel;
    private JdAlbumAdapter mJdAlbumAdapter;
    private ProdCatsAdapter mProdCatsAdapter = null;
    /**
     * Pager pages, one JdHotGoodsFragment per category in the same order as the tabs;
     * addHotTypeData clears and refills it, and onDestroy sets it to null.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts true and turns false after the first successful load reaches addHotTypeData, so later
     * refreshes keep the tabs already built.
     */
    private boolean isFristLoding = true;

    /**
     * 跳转至京东特卖频道
     */
    public static void toJdChannel() {
        // The path matches this class's @Route, so the router opens this activity.
        ARouter.getInstance().build("/app/jtk/index").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_channel;
    }

    @Override
    public void initView() {
        mJdGoodsModel = new JdGoodsModelImpl();
        // Registering for offsets lets onOffsetChanged switch pull-to-refresh on and off as the
        // app bar moves.
        ablChannel.addOnOffsetChangedListener(this);
        refreshLayout.setOnRefreshListener(this);
        setRv();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        ivTitleRightImage.setImageResource(R.mipmap.ic_special_search);
        tvTitleCenterTitle.setText(getString(R.string.module_main_jd_special));
        tvTitleCenterTitle.setTextColor(setColor(R.color.color_333333));
    }

    private void setRv() {
        mJdAlbumAdapter = new JdAlbumAdapter();
        rvChannelAlbum.setHasFixedSize(true);
        rvChannelAlbum.setLayoutManager(new LinearLayoutManager(this));
        rvChannelAlbum.setAdapter(mJdAlbumAdapter);
        mProdCatsAdapter = new ProdCatsAdapter(getSupportFragmentManager());
        nvpChannel.setNoScroll(false);
        nvpChannel.setAdapter(mProdCatsAdapter);
        xtabChannel.setupWithViewPager(nvpChannel);
        xtabChannel.setTabsFromPagerAdapter(mProdCatsAdapter);
        // The first load is queued on the handler instead of being called here, so it runs after
        // initView has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getJdChannel();
            }
        });

    }

    /**
     * 页面点击事件
     *
     * @param view
     */
    @OnClick({R.id.ivLeftBack, R.id.ivTitleRightImage})
    public void click(View view) {
        // Only the two bound images reach this method, and any other id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.ivLeftBack:
                finish();
                break;
            case R.id.ivTitleRightImage: // 搜索
                SearchActivity.toHomeSearch("", "jtk");
                break;
        }
    }

    // 允许直接拖动 AppBarLayout
    private void setAppBarBehavior() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablChannel.getLayoutParams();
        // The casts expect ablChannel inside a CoordinatorLayout with an AppBarLayout.Behavior
        // attached.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                // Returning true lets a drag that starts on the app bar itself move it.
                return true;
            }
        });
    }


    /**
     * 结束刷新状态
     */
    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * 获取频道
     */
    private void getJdChannel() {
        // Runs on every load, so the drag callback is set again on each refresh.
        setAppBarBehavior();
        mJdGoodsModel.getJdChannel(ApiConstants.jtk_channel, new OnHomeInterface<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean result) {
                // Success, error and failure all end the refresh, so the indicator stops whichever
                // callback fires.
                onFinishRefresh();
                setAlbumList(result);
                // Tabs and pages are built only on the first successful load.
                if (isFristLoding) {
                    addHotTypeData(result.getCats());
                    isFristLoding = false;
                }
            }

            @Override
            public void onError(String t) {
                onFinishRefresh();
            }

            @Override
            public void onFail() {
                onFinishRefresh();
            }
        });
    }

    /**
     * 设置推荐
     *
     * @param result
     */
    private void setAlbumList(ChannelBean result) {
        // A null result leaves the album list as it was.
        if (result == null) {
            return;
        }
        // Albums are replaced, not appended, so every refresh shows the newly returned albums in
        // place of the existing ones.
        mJdAlbumAdapter.addData(result.getAlbums());
    }

    /**
     * 添加榜单类型数据
     *
     * @param prodCatsList
     */
    private void addHotTypeData(List<HomeBean.ZfPublicClass> prodCatsList) {
        try {
            // A null or empty category list, or an unbound tab layout, keeps the current tabs and
            // pages unchanged.
            if (prodCatsList == null || prodCatsList.size() <= 0 || xtabChannel == null) {
                return;
            }
            // Both tabs and pages are cleared and rebuilt together so they stay index-aligned. For
            // example, categories [A, B] give tabs with A's and B's text and fragments for A's and
            // B's values, in that order.
            xtabChannel.removeAllTabs();
            fragments.clear();
            for (int i = 0; i < prodCatsList.size(); i++) {
                xtabChannel.addTab(xtabChannel.newTab().setText(prodCatsList.get(i).getText()));
                fragments.add(JdHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
            }
            // The adapter gets the category list and the matching fragments at once, so its page
            // count follows the same list.
            mProdCatsAdapter.setData(prodCatsList, fragments);
        } catch (Exception e) {
            // Any exception while building tabs is logged under this class's tag and swallowed,
            // leaving the screen without new tabs.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A pull-to-refresh repeats the full load, including the drag callback setup.
        getJdChannel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses.
        // After 120 px of collapse it is -120, which turns refresh off until the bar is back at 0.
        refreshLayout.setEnabled(verticalOffset >= 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing and dropping the page list on destroy releases the fragment references the
        // activity holds.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
