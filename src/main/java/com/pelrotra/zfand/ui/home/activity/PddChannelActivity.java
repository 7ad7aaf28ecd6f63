/*
 * Shows a channel screen with an album list above category tabs, where each tab pages to a goods
 * fragment, plus pull-to-refresh. initView creates the model, wires the adapters and then queues
 * getPddChannel, and each pull-to-refresh calls it again. Every response replaces the albums. Only
 * the first successful response builds the tabs and one PddHotGoodsFragment per category. Refresh
 * is allowed only while the app bar is fully expanded. The title icons either close the screen or
 * open search.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.pelrotra.zfand.ui.home.adapter.ddk.PddAlbumAdapter;
import com.pelrotra.zfand.ui.home.fragment.PddHotGoodsFragment;
import com.pelrotra.zfand.ui.home.model.PddGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path must match the string toPddChannel builds, or navigation finds no destination.
 */
@Route(path = "/app/ddk/index")
public class PddChannelActivity extends BaseActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Used only as the tag when a tab-building exception is logged.
     */
    private static final String TAG = "PddChannelActivity";

    @BindView(R.id.ablChannel)
    AppBarLayout ablChannel;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.ivTitleRightImage)
    ImageView ivTitleRightImage;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvChannelAlbum)
    RecyclerView rvChannelAlbum;
    @BindView(R.id.nvpChannel)
    NoScrollViewPager nvpChannel;
    @BindView(R.id.xtabChannel)
    XTabLayout xtabChannel;
    /**
     * True until the first successful load. The category tabs and their pages are built only from
     * that response, so later refreshes reload albums but never rebuild the tabs.
     */
    private boolean isFristLoading = true;

    private PddAlbumAdapter mPddAlbumAdapter;

    /**
     * Starts empty and receives the category list and fragments once the first response arrives.
     */
    private ProdCatsAdapter mProdCatsAdapter = null;
    /**
     * The pages behind the tabs: cleared and refilled in addHotTypeData, then emptied and dropped
     * in onDestroy.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private PddGoodsModel mPddGoodsModel;

    public static void toPddChannel() {
        ARouter.getInstance().build("/app/ddk/index").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_channel;
    }

    @Override
    public void initView() {
        mPddGoodsModel = new PddGoodsModelImpl();
        // Registered here so refresh enabling follows the app bar offset from the first layout on.
        ablChannel.addOnOffsetChangedListener(this);
        setRv();
    }


    private void setRv() {
        mPddAlbumAdapter = new PddAlbumAdapter();
        refreshLayout.setOnRefreshListener(this);

        // The RecyclerView's own size does not depend on its contents, so adapter changes skip a
        // full relayout.
        rvChannelAlbum.setHasFixedSize(true);
        rvChannelAlbum.setLayoutManager(new LinearLayoutManager(this));
        rvChannelAlbum.setAdapter(mPddAlbumAdapter);


        mProdCatsAdapter = new ProdCatsAdapter(getSupportFragmentManager());
        nvpChannel.setNoScroll(false);
        nvpChannel.setAdapter(mProdCatsAdapter);
        // Linking tabs to the pager first keeps tab selection and page swipes in step once pages
        // are added.
        xtabChannel.setupWithViewPager(nvpChannel);
        xtabChannel.setTabsFromPagerAdapter(mProdCatsAdapter);

        // Queues the first request on mHandler so it runs after this setup pass finishes rather
        // than inside it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getPddChannel();
            }
        });
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        ivTitleRightImage.setImageResource(R.mipmap.ic_special_search);
        tvTitleCenterTitle.setText(getString(R.string.module_main_pdd_special));
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    @OnClick({R.id.ivLeftBack, R.id.ivTitleRightImage})
    public void click(View view) {
        // Both title icons share this handler, and the branch is chosen by the id of the tapped
        // view.
        switch (view.getId()) {
            case R.id.ivLeftBack:
                finish();
                break;
            case R.id.ivTitleRightImage:
                // Opens search with an empty first argument and the same "ddk" tag as this
                // screen's route.
                SearchActivity.toHomeSearch("", "ddk");
                break;
        }
    }

    private void setAppBarBehavior() {
        // Requires the app bar to sit in a CoordinatorLayout with an AppBarLayout.Behavior
        // attached; otherwise the cast or the following call throws.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablChannel.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // Returning true from canDrag lets the user drag the app bar by touching it directly, not
        // only by scrolling content.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    private void getPddChannel() {
        // Runs on every load, so the drag callback is set again each time.
        setAppBarBehavior();

        mPddGoodsModel.getPddChannel(ApiConstants.ddk_special, new OnHomeInterface<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean result) {
                // The refresh indicator is stopped on success, error and failure alike, so a pull
                // never stays spinning.
                onFinishRefresh();
                setAlbumList(result);
                // Tabs come only from the first success; later responses leave the existing tabs
                // and pages untouched.
                if (isFristLoading) {
                    addHotTypeData(result.getCats());
                    isFristLoading = false;
                }
            }

            @Override
            public void onError(String t) {
                // On error or failure the albums and tabs already shown stay as they were.
                onFinishRefresh();
            }

            @Override
            public void onFail() {
                onFinishRefresh();
            }
        });
    }

    /**
     * 热门专辑数据
     */
    private void setAlbumList(ChannelBean result) {
        if (result == null) return;
        // addData replaces, so on each refresh the albums take the place of the current ones.
        mPddAlbumAdapter.addData(result.getAlbums());
    }

    /**
     * 分类标签及对应商品页数据
     */
    private void addHotTypeData(List<HomeBean.ZfPublicClass> prodCatsList) {
        try {
            // Returns without touching the tabs for a null or empty list, or once the tab view has
            // been unbound.
            if (prodCatsList == null || prodCatsList.size() <= 0 || xtabChannel == null) return;
            xtabChannel.removeAllTabs();
            fragments.clear();
            // Tab i and fragment i are built from the same category, for example two categories
            // give two tabs and two pages, each fragment keyed by its value as a string.
            for (int i = 0; i < prodCatsList.size(); i++) {
                xtabChannel.addTab(xtabChannel.newTab().setText(prodCatsList.get(i).getText()));
                fragments.add(PddHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
            }
            // The adapter receives the filled lists only after the loop, so it never sees a
            // half-built set.
            mProdCatsAdapter.setData(prodCatsList, fragments);
        } catch (Exception ignored) {
            // Frame 0 of this new Throwable is this method, so index 1 logs the line in the caller
            // that invoked it, not the failing line.
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After the first successful load, responses refresh only the album list.
        getPddChannel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, for
        // example -40 after a 40 px scroll, which turns refresh off so the pull scrolls the bar
        // back instead.
        refreshLayout.setEnabled(verticalOffset >= 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check matters because the list is set to null here and onDestroy could
        // otherwise dereference it.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
