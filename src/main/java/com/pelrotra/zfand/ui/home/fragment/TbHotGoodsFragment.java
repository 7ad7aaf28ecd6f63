/*
 * Shows one category of hot goods as a paged list with four sort choices, and swaps in an empty or
 * error panel when there is nothing to show. onViewCreated reads the category from the arguments,
 * builds the model and sets up the list, and initView starts a query with the current category and
 * sort. Every fresh query goes through initHotGoodsData, which resets paging and raises
 * requestSeq; getHotGoods tags each request with that sequence so replies to older queries are
 * dropped. Scrolling to the end calls onLoadMore for the next page, and setHotGoodsList replaces
 * the list on page 1 and appends on later pages. The sort buttons choose a sort code in initRb and
 * restart from page 1.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.model.TbGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.pelrotra.zfand.ui.welfare.adapter.WelfareBurstingAdapter;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TbHotGoodsFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private static final String TAG = "HotGoodsChildFragment";
    @BindView(R.id.rvHotList)
    XRecyclerView rvHotList;
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    private WelfareBurstingAdapter mWelfareBurstingAdapter;
    private List<TbGoodsBean> mTbGoodsBeanList;
    private TbGoodsModel mTbGoodsModel;
    private static final String SAVE_CART_STATE = "cart_state";
    private static final String SAVE_SORT_STATE = "sort_state";
    private String hot_cat;
    private String hot_sort;
    /**
     * One-based page of the latest request; onLoadMore raises it before asking, and loadError or
     * loadFail lower it again when a later page fails.
     */
    private int pageIndex;
    /**
     * Raised on every fresh query; replies to requests from an earlier query are dropped.
     */
    private int requestSeq;
    @BindView(R.id.rbHotGoodsComprehensive)
    RadioButton rbHotGoodsComprehensive;
    @BindView(R.id.rbHotGoodsSalesVolume)
    RadioButton rbHotGoodsSalesVolume;
    @BindView(R.id.rbHotGoodsNewest)
    RadioButton rbHotGoodsNewest;
    @BindView(R.id.rbHotGoodsPrice)
    RadioButton rbHotGoodsPrice;
    @BindView(R.id.rbHotGoodsTop)
    RadioButton rbHotGoodsTop;
    @BindView(R.id.rbHotGoodsBottom)
    RadioButton rbHotGoodsBottom;
    /**
     * These constants only pick a branch in initRb; the value sent to the server is the sort
     * string chosen there.
     */
    private final int PRICE_TYPE = 100;
    private final int SALES_TYPE = 101;
    private final int NEW_TYPE = 102;
    private final int DEFAULT_TYPE = 103;
    /**
     * Flips on every price click, so successive price clicks alternate between sort "4" and sort
     * "7".
     */
    private boolean isPriceTop;

    public static TbHotGoodsFragment newInstance(String hotValue) {
        TbHotGoodsFragment mTbHotGoodsFragment = new TbHotGoodsFragment();
        Bundle bundle = new Bundle();
        // Only the category is stored; no sort is put under SAVE_SORT_STATE, so onViewCreated
        // falls back to sort "1".
        bundle.putString(SAVE_CART_STATE, hotValue);
        mTbHotGoodsFragment.setArguments(bundle);
        return mTbHotGoodsFragment;
    }


    /**
     * Starts a fresh query from page 1. A load still running for an earlier query is ended and its
     * reply is ignored.
     */
    public void initHotGoodsData(String hot_cat, String hot_sort) {
        this.hot_cat = hot_cat;
        this.hot_sort = hot_sort;
        // Page reset and sequence bump must happen before the request below, so that request
        // captures the new sequence and replies to older requests stop matching.
        pageIndex = 1;
        requestSeq++;
        LogUtils.logi(TAG + "cat:" + hot_cat + "sort:" + hot_sort);
        //判断这个加载更多的控件是否正在加载数据
        if (rvHotList.isLoadData()) {
            rvHotList.loadMoreComplete();
        }
        //重置已加载的总数
        rvHotList.setPreviousTotal(0);
        //是否有更多数据
        rvHotList.setIsnomore(false);
        // Runs after the list widget's paging state is reset, so the reply to page 1 starts
        // counting from zero.
        getHotGoods(hot_cat, hot_sort, pageIndex);
        LogUtils.logi(TAG + "cat:" + hot_cat + "sort:" + hot_sort);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; if this page fails it is rolled back, e.g. at page 2 a failed
        // load goes to 3 and back to 2, so the next scroll retries page 3.
        pageIndex++;
        getHotGoods(hot_cat, hot_sort, pageIndex);
        //延时结束加载更多的状态
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvHotList.loadMoreComplete();
            }
        }, rvHotList.loadMoreTime);
    }

    private void getHotGoods(String cat, String sort, int page) {
        // Captured at call time and compared in every callback; e.g. a request sent with seq 1
        // whose reply arrives after a sort click raised requestSeq to 2 is ignored.
        final int seq = requestSeq;
        mTbGoodsModel.getHotGoods(ApiConstants.tbk_hot, cat, sort, page, new OnHomeInterface<List<TbGoodsBean>>() {
            @Override
            public void onSuccess(List<TbGoodsBean> result) {
                if (seq != requestSeq) {
                    return;
                }
                setHotGoodsList(result);
            }

            @Override
            public void onError(String error) {
                if (seq != requestSeq) {
                    return;
                }
                loadError();
            }

            @Override
            public void onFail() {
                if (seq != requestSeq) {
                    return;
                }
                loadFail();
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hot_cat = getArguments().getString(SAVE_CART_STATE);
        hot_sort = getArguments().getString(SAVE_SORT_STATE, "1");
        mTbGoodsModel = new TbGoodsModelImpl();
        // Sets the adapter and registers this as the load-more listener; setHotGoodsList needs the
        // adapter, so this must happen before any reply arrives.
        initRecyclerView();

    }

    @Override
    protected int getLayoutResource() {

        return R.layout.module_fragment_tb_hot_goods_child;
    }

    @Override
    protected void initView(Bundle state) {
        initHotGoodsData(hot_cat, hot_sort);
    }

    private void initRecyclerView() {
        rvHotList.setHasFixedSize(true);
        rvHotList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置加载更多的监听
        rvHotList.setLoadingListener(this);

        mWelfareBurstingAdapter = new WelfareBurstingAdapter();
        rvHotList.setAdapter(mWelfareBurstingAdapter);
    }

    /**
     * Only the four sort buttons lead here; the top and bottom arrows are not clickable and only
     * show the price direction.
     */
    @OnClick({R.id.rbHotGoodsComprehensive, R.id.rbHotGoodsSalesVolume, R.id.rbHotGoodsNewest, R.id.rbHotGoodsPrice})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rbHotGoodsComprehensive:
                initRb(DEFAULT_TYPE, false);
                break;
            case R.id.rbHotGoodsSalesVolume:
                initRb(SALES_TYPE, false);
                break;
            case R.id.rbHotGoodsNewest:
                initRb(NEW_TYPE, false);
                break;
            case R.id.rbHotGoodsPrice:
                initRb(PRICE_TYPE, true);
                break;

        }
    }

    private void initRb(int type, boolean isTop) {
        // Non-price sorts clear both arrows; a price click checks exactly one arrow in the branch
        // below.
        if (!isTop) {
            rbHotGoodsBottom.setChecked(false);
            rbHotGoodsTop.setChecked(false);
        }
        switch (type) {
            case PRICE_TYPE:
                // First price click: flag false, so sort "4" and the top arrow is checked, then
                // the flag becomes true; the next click gives sort "7" with the bottom arrow.
                if (isPriceTop) {
                    hot_sort = "7";
                    rbHotGoodsBottom.setChecked(isTop);
                } else {
                    hot_sort = "4";
                    rbHotGoodsTop.setChecked(isTop);
                }
                isPriceTop = !isPriceTop;
                break;
            case SALES_TYPE://销量
                hot_sort = "3";
                break;
            case NEW_TYPE://最新
                hot_sort = "2";
                break;
            case DEFAULT_TYPE://综合
                hot_sort = "1";
                break;
        }
        // Every click restarts from page 1, even when the sort code is unchanged.
        initHotGoodsData(hot_cat, hot_sort);
    }

    private void setHotGoodsList(List<TbGoodsBean> result) {
        try {

            if (isDetached()) {
                return;
            }
            if (mTbGoodsBeanList == null) {
                mTbGoodsBeanList = new ArrayList<>();
            }
            // pageIndex is read when the reply is handled: page 1 replaces the whole list, later
            // pages append to it.
            if (pageIndex == 1) {
                mTbGoodsBeanList.clear();
            }
            mTbGoodsBeanList.addAll(result);
            mWelfareBurstingAdapter.setmDate(mTbGoodsBeanList);
            // Visibility changes are posted to the activity handler, and isAdded is checked again
            // when they run because the fragment may be removed in between.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // Because the list accumulates, an empty later page still leaves earlier
                        // items shown; the empty panel appears only when nothing is loaded at all.
                        if (mTbGoodsBeanList == null || mTbGoodsBeanList.size() <= 0) {
                            mEmptyLayoutView.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setContent(getString(R.string.module_network_data_empty));
                            mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_order);
                            rvHotList.setVisibility(View.GONE);
                        } else {
                            mEmptyLayoutView.setVisibility(View.GONE);
                            rvHotList.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Stack frame 1 is the caller of this method, so the logged line is where
            // setHotGoodsList was called from.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void loadError() {
        // A failed later page only rolls back the page number and keeps the shown list; only a
        // page-1 failure replaces the list with the error panel.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    rvHotList.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });
        }
    }

    /**
     * Same handling as loadError, but the panel shows the network-failure text and image.
     */
    private void loadFail() {
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    rvHotList.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    //用户网络出现问题走这个方法
                    mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is dropped with the view; a reply arriving after this gets a new list in
        // setHotGoodsList.
        if (mTbGoodsBeanList != null) {
            mTbGoodsBeanList.clear();
            mTbGoodsBeanList = null;
        }

    }


}
