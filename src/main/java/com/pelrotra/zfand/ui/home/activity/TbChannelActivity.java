/*
 * Shows a list of albums above tabbed pages of hot goods, all filled from one channel request.
 * initView creates the model and listens to app bar offsets, and setRv wires the album list, the
 * pager and the tab strip, then posts the first getTbkChannel. Each load, whether at start or from
 * pull-to-refresh, passes the albums to the album adapter. Only the first non-null successful
 * result builds the tabs and one fragment per category. Pull-to-refresh is enabled only while the
 * app bar is fully expanded.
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
import com.pelrotra.zfand.ui.home.adapter.tbk.TbAlbumAdapter;
import com.pelrotra.zfand.ui.home.fragment.TbHotGoodsFragment;
import com.pelrotra.zfand.ui.home.model.TbGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/tbk/index")
public class TbChannelActivity extends BaseActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "TbChannelActivity";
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
    //是否第一次加载页面
    private boolean isFristLoding = true;
    private ProdCatsAdapter mProdCatsAdapter = null;
    /**
     * Shared with mProdCatsAdapter through setData; it is refilled in addHotTypeData and set to
     * null in onDestroy.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TbGoodsModel mTbGoodsModel = null;
    private TbAlbumAdapter mTbAlbumAdapter = null;

    public static void toTbChannel() {
        ARouter.getInstance()
                .build("/app/tbk/index")
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_channel;
    }

    @Override
    public void initView() {
        // The model must exist before setRv posts getTbkChannel, which calls it.
        mTbGoodsModel = new TbGoodsModelImpl();
        ablChannel.addOnOffsetChangedListener(this);
        setRv();
    }


    private void setRv() {
        mTbAlbumAdapter = new TbAlbumAdapter();
        refreshLayout.setOnRefreshListener(this);
        rvChannelAlbum.setHasFixedSize(true);
        rvChannelAlbum.setLayoutManager(new LinearLayoutManager(this));
        rvChannelAlbum.setAdapter(mTbAlbumAdapter);

        mProdCatsAdapter = new ProdCatsAdapter(getSupportFragmentManager());
        nvpChannel.setNoScroll(false);
        nvpChannel.setAdapter(mProdCatsAdapter);
        // The pager adapter has no pages until addHotTypeData calls setData, so the tab strip
        // starts empty.
        xtabChannel.setupWithViewPager(nvpChannel);
        xtabChannel.setTabsFromPagerAdapter(mProdCatsAdapter);
        // Posted to the handler, so the first load and setAppBarBehavior run after the current
        // message returns rather than inside initView.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getTbkChannel();
            }
        });
    }


    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        ivTitleRightImage.setImageResource(R.mipmap.ic_special_search);
        tvTitleCenterTitle.setText(getString(R.string.module_main_tb_special));
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    @OnClick({
            R.id.ivLeftBack,
            R.id.ivTitleRightImage
    })
    public void click(View v) {
        // Only the two ids wired in the binder reach here; any other id does nothing.
        switch (v.getId()) {
            case R.id.ivLeftBack:
                finish();
                break;
            case R.id.ivTitleRightImage:
                // Passes an empty string and "tbk" to SearchActivity.toHomeSearch.
                SearchActivity.toHomeSearch("", "tbk");
                break;
        }
    }


    private void setAppBarBehavior() {
        // Requires the app bar's layout params to be CoordinatorLayout params whose behavior is an
        // AppBarLayout.Behavior; otherwise the casts or the setDragCallback call fail.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablChannel.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // canDrag returns true, so touches on the app bar itself can always drag it. Each load
        // sets a new callback in place of the old one.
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

    /**
     * All three callbacks end the refresh, so the spinner stops whether the request succeeds,
     * reports an error or fails.
     */
    private void getTbkChannel() {
        setAppBarBehavior();
        mTbGoodsModel.getTbkChannel(ApiConstants.tbk_special, new OnHomeInterface<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean result) {
                onFinishRefresh();
                // Albums are replaced, not appended, so a refresh shows the new response in place of
                // the rows already shown.
                setAlbumList(result);
                // Tabs are built only once, so later refreshes change the albums but keep the
                // category pages and their fragments. A null first result leaves the flag true,
                // and the next success tries again.
                if (isFristLoding && result != null) {
                    addHotTypeData(result.getCats());
                    isFristLoding = false;
                }
            }

            @Override
            public void onError(String error) {
                onFinishRefresh();
            }

            @Override
            public void onFail() {
                onFinishRefresh();
            }
        });
    }


    private void setAlbumList(ChannelBean result) {
        // A null response leaves the current album rows unchanged.
        if (result == null) {
            return;
        }
        mTbAlbumAdapter.addData(result.getAlbums());
    }


    private void addHotTypeData(List<HomeBean.ZfPublicClass> prodCatsList) {
        try {
            // A null or empty list returns before any tabs are removed, so tabs that already exist
            // are kept.
            if (prodCatsList == null || prodCatsList.size() <= 0 || xtabChannel == null) {
                return;
            }
            if (xtabChannel != null) {
                xtabChannel.removeAllTabs();
            }
            if (fragments != null) {
                fragments.clear();
            }
            // Example: three categories give tabs 0 to 2 and three fragments in the same order.
            // Each fragment receives its category's value as a string.
            for (int i = 0; i < prodCatsList.size(); i++) {
                xtabChannel.addTab(xtabChannel.newTab().setText(prodCatsList.get(i).getText()));
                fragments.add(TbHotGoodsFragment.newInstance(String.valueOf(prodCatsList.get(i).getValue())));
            }
            // The adapter gets the category list and the fragments together, so page i lines up
            // with tab i.
            mProdCatsAdapter.setData(prodCatsList, fragments);
        } catch (Exception e) {
            // Any exception is logged with its message, TAG and the line number from the stack
            // frame of this method's caller.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getTbkChannel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses. For
        // example, -120 disables refresh, so a downward pull expands the bar instead of starting a
        // refresh.
        refreshLayout.setEnabled(verticalOffset >= 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list and drops the activity's reference to the fragments once the activity is
        // destroyed.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
