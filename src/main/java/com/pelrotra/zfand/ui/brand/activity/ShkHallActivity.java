/*
 * Shows one exhibition hall as a title bar, a countdown to the hall's end time and a two-column
 * grid of items. initView reads the hall id from the launch intent and first fills the grid from a
 * locally cached copy stored under that id. It then posts a network request whose outcome comes
 * back through the OnShkInterface callbacks onSuccess, onError or onFail. A success sets the title
 * and countdown, overwrites the cache and reloads the grid, while onFail falls back to the cached
 * copy. Pull-to-refresh repeats the request, and the countdown is paused and resumed along with
 * the activity's lifecycle.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.ConfirmOrderBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.adapter.ShkHallAdapter;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;
import com.pelrotra.zfand.ui.home.activity.SearchActivity;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.CountDownView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述: 商会汇  展馆
 */

@Route(path = "/app/shk/exhibit?id=")
public class ShkHallActivity extends BaseActivity
        implements OnShkInterface<ConfirmOrderBean.ConfirmOrderItemList>, OnRefreshListener {

    private static final String TAG = ShkHallActivity.class.getSimpleName();
    /**
     * This is the intent extra key: toShkHallDetail writes the hall id under it and initView reads
     * it back.
     */
    private static final String EXHIBITION_PARK_ID = "id";

    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataList;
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
    @BindView(R.id.tvShkHallDetailText1)
    TextView tvShkHallDetailText1;
    @BindView(R.id.tvShkHallDetailText2)
    TextView tvShkHallDetailText2;
    @BindView(R.id.cdvShkHallDetailCountDown)
    CountDownView cdvShkHallDetailCountDown;

    private String exhibitionParkId;
    private ShkHallAdapter mShkHallAdapter;
    private ShkModel mShkModel;
    /**
     * setData replaces the item list while this is 1 and appends otherwise; onRefresh sets it back
     * to 1.
     */
    private int pageIndex = 1;
    /**
     * The adapter receives this list, which is created on the first non-empty result and released
     * in onDestroy.
     */
    private List<ConfirmOrderBean.GoodsItemList> itemLists;

    public static void toShkHallDetail(String exhibitionParkId) {
        try {
            ARouter.getInstance()
                    .build("/app/shk/exhibit?id=")
                    .withString(EXHIBITION_PARK_ID, exhibitionParkId)
                    .navigation();
        } catch (Exception e) {
            // Frame 1 of a Throwable created here is the caller of toShkHallDetail, so the logged
            // line number is the caller's call site.
            ExceptionUtils.getInstance()
                    .logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_shk_hall;
    }

    @Override
    public void initView() {
        mShkModel = new ShkModelImpl();
        exhibitionParkId = getIntent().getStringExtra(EXHIBITION_PARK_ID);
        initRefresh();

        // The cached copy is shown before any network reply arrives; if nothing is cached, the
        // result is null and setData leaves the grid empty.
        ConfirmOrderBean.ConfirmOrderItemList result = (ConfirmOrderBean.ConfirmOrderItemList) getLocalObject(exhibitionParkId);
        setData(result);
        // Posting to mHandler defers the request to a later turn of the message loop, after
        // initView has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getExhibitInfo(exhibitionParkId);
            }
        });
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        setTitle("");
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        ivTitleRightImage.setImageResource(R.mipmap.ic_special_search);
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
    }

    @OnClick({R.id.ivLeftBack, R.id.ivTitleRightImage})
    public void click(View view) {
        // Both title images route here, so the view id decides between closing the screen and
        // opening search.
        switch (view.getId()) {
            case R.id.ivLeftBack:
                finish();
                break;
            case R.id.ivTitleRightImage:
                SearchActivity.toHomeSearch("", "shk");
                break;
            default:
                break;
        }
    }

    private void setTitle(String title) {
        tvTitleCenterTitle.setText(title);
        tvTitleCenterTitle.setTextColor(setColor(R.color.color_333333));
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);

        mShkHallAdapter = new ShkHallAdapter();
        xrvDataList.setHasFixedSize(true);
        // The grid has two columns, and load-more is off, so only pull-to-refresh triggers another
        // request after the first one.
        xrvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        xrvDataList.setLoadingMoreEnabled(false);
        xrvDataList.setAdapter(mShkHallAdapter);
    }

    private void getExhibitInfo(String exhibitionParkId) {
        mShkModel.getExhibitInfo(ApiConstants.shk_exhibit, exhibitionParkId, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // The paging counters are reset and the request reissued only when the list does not
        // report that it is already loading.
        if (!xrvDataList.isLoadData()) {
            xrvDataList.setPreviousTotal(0);
            xrvDataList.setIsnomore(false);
            getExhibitInfo(exhibitionParkId);
        }
    }

    private void onFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(ConfirmOrderBean.ConfirmOrderItemList result) {
        // The refresh indicator is stopped first on every outcome; onError and onFail do the same.
        onFinishRefresh();

        setTitle(result.getExhibitionParkName());
        setCountDown(result.getGmtEnd());
        // This cache entry, keyed by hall id, is the one initView and onFail read back.
        saveLocalObject(exhibitionParkId, result);

        setData(result);
    }

    private void setData(ConfirmOrderBean.ConfirmOrderItemList result) {
        // A null result or an empty item list leaves the grid as it is, so previously shown items
        // stay visible.
        if (result != null && result.getPitemList() != null && result.getPitemList().size() > 0) {
            if (itemLists == null) itemLists = new ArrayList<>();
            // With pageIndex at 1, the list is cleared before adding. If two successive successes
            // each carry 5 items, the grid shows 5 items, not 10.
            if (pageIndex == 1) {
                itemLists.clear();
            }
            itemLists.addAll(result.getPitemList());

            mShkHallAdapter.setDate(itemLists);
        }
    }

    private void setCountDown(long time_long) {
        // The end time is taken as epoch milliseconds and converted to whole seconds left. For
        // example, an end 90,500 ms after now gives 90, because the integer division drops the
        // fraction.
        long remainSeconds = (time_long - System.currentTimeMillis()) / 1000;
        tvShkHallDetailText1.setText(R.string.module_brand_deliver_goods_text);
        tvShkHallDetailText2.setText(R.string.module_brand_distance_end_text);
        int drawable = R.drawable.module_shk_count_down_black_bg;
        int tvSize = 13;
        // The chain applies the same background and text size to the hour, minute and second
        // boxes, then starts counting from remainSeconds.
        cdvShkHallDetailCountDown
                .setCountTime(remainSeconds)
                .setHourTvBackgroundRes(drawable)       //设置小时的文本框背景
                .setHourTvTextSize(tvSize)                      //设置小时的文本框文字大小
                .setHourColonTvTextSize(tvSize)                 //设置小时后面的冒号的文字大小（默认无冒号）
                .setHourColonTvSize(15, 0)        //设置小时后面的冒号的的大小，不设置可不需要

                .setMinuteTvBackgroundRes(drawable)     //设置分钟的文本框背景
                .setMinuteTvTextSize(tvSize)                    //设置分钟的文本框文字大小
                .setMinuteColonTvTextSize(tvSize)               //设置分钟后面的冒号的文字大小（默认无冒号）
                .setMinuteColonTvSize(15, 0)      //设置分钟后面的冒号的的大小，不设置可不需要

                .setSecondTvBackgroundRes(drawable)     //设置初秒的文本框背景
                .setSecondTvTextSize(tvSize)                    //设置秒的文本框文字大小
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        //倒计时结束
                    }
                });
    }

    @Override
    public void onError(String t) {
        // Unlike onFail, this only stops the refresh indicator, so the grid keeps whatever it
        // showed before.
        onFinishRefresh();

    }

    @Override
    public void onFail() {
        onFinishRefresh();

        // On failure the cached copy for this hall is redisplayed, with the same replace rules as
        // a fresh result.
        ConfirmOrderBean.ConfirmOrderItemList result = (ConfirmOrderBean.ConfirmOrderItemList) getLocalObject(exhibitionParkId);
        setData(result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This resumes the countdown when the activity returns to the foreground, pairing with the
        // pause in onPause.
        if (cdvShkHallDetailCountDown != null)
            cdvShkHallDetailCountDown.startCountDown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cdvShkHallDetailCountDown != null)
            cdvShkHallDetailCountDown.pauseCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The item list is emptied and dropped so it holds no items after the activity is
        // destroyed.
        if (itemLists != null) {
            itemLists.clear();
            itemLists = null;
        }
        if (cdvShkHallDetailCountDown != null)
            cdvShkHallDetailCountDown.destoryCountDownView();
        // Glide requests are paused on the application context, not the activity, which is being
        // destroyed.
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
    }
}
