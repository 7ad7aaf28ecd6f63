/*
 * Shows one paged list of goods: either hot goods by category and sort, or search results by query
 * and sort, as chosen by the mode number given to newInstance. initHotGoodsData or initSearchData
 * resets to page 1 and requests it, and reaching the list's end calls onLoadMore for the next
 * page. Responses return through onSuccess, onError or onFail. These replace the rows on page 1,
 * append them on later pages, and step the page back when a later page fails. View updates are
 * posted through mHandler, whose pending tasks are removed in onDestroyView.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.model.HomeHotGoodsModel;
import com.pelrotra.zfand.ui.home.model.HomeSearchHotModel;
import com.pelrotra.zfand.ui.home.model.impl.HomeHotGoodsModelImpl;
import com.pelrotra.zfand.ui.home.model.impl.HomeSearchHotModelImpl;
import com.pelrotra.zfand.ui.welfare.adapter.WelfareBurstingAdapter;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.widget.MyLoading;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeHotGoodsChildFragmentResult extends BaseFragment implements OnHomeInterface<List<TbGoodsBean>>, XRecyclerView.LoadingListener {

    private static final String TAG = "ZgandHotGoodsChildFragm";

    @BindView(R.id.xrvZgandHotGoodsChild)
    XRecyclerView xrvZgandHotGoodsChild;
    @BindView(R.id.mldZgandHotGoodsChild)
    MyLoading mldZgandHotGoodsChild;
    @BindView(R.id.ndvZgandHotGoodsChild)
    EmptyLayoutView ndvZgandHotGoodsChild;

    private WelfareBurstingAdapter welfareBurstingAdapter;
    private Handler mHandler = new Handler();

    private String hot_cat;//商品分类
    private String hot_sort;//排序

    private String search_query;//关键字查询
    private String search_sort ;//排序

    /**
     * Page most recently requested; 1 means a successful response replaces the rows, any higher
     * value means it appends to them.
     */
    private int pageIndex;
    /**
     * Rows gathered across all pages so far; the adapter is given this same list after each
     * response.
     */
    private List<TbGoodsBean> mData;
    private HomeHotGoodsModel homeHotGoodsModel;
    private HomeSearchHotModel homeSearchHotModel;


    /**
     * Requires initView to have run, since the list view and models are used here. While a
     * load-more is in progress nothing is requested, though the new category and sort are still
     * stored for later pages.
     */
    public void initHotGoodsData(String hot_cat, String hot_sort) {
        this.hot_cat = hot_cat;
        this.hot_sort = hot_sort;

        if (!xrvZgandHotGoodsChild.isLoadData()) {
            pageIndex = 1;
            // Clearing the list's previous total and no-more flag lets load-more trigger again
            // after an earlier request reached the end of the data.
            xrvZgandHotGoodsChild.setPreviousTotal(0);
            xrvZgandHotGoodsChild.setIsnomore(false);
            if (homeHotGoodsModel != null) {
                showProgressBar();
                getHotGoods(hot_cat, hot_sort, 1);
            }
        }
    }

    public void initSearchData( String query, String  sort) {

        // Query and sort are stored even when no request is made, because onLoadMore reads them
        // for every later search page.
        this.search_query = query;
        this.search_sort = sort ;

        if (!xrvZgandHotGoodsChild.isLoadData()) {  //当没有在加载更多
            pageIndex = 1;
            xrvZgandHotGoodsChild.setPreviousTotal(0);
            xrvZgandHotGoodsChild.setIsnomore(false);

            if (homeSearchHotModel != null) {
                showProgressBar();
                getSearchList( query, sort, 1);
            }
        }
    }

    /**
     * Argument key for the mode number; HOT_GOODS_FIG and SEARCH_RESULT_FIG pick which model
     * onLoadMore pages through.
     */
    public static String FIG_KEY = "fig_key";

    public static int HOT_GOODS_FIG = 333;
    public static int SEARCH_RESULT_FIG = 444;

    private int fig_type;

    public static HomeHotGoodsChildFragmentResult newInstance(int fig) {
        HomeHotGoodsChildFragmentResult zgandHotGoodsChildFragment = new HomeHotGoodsChildFragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt(FIG_KEY, fig);
        zgandHotGoodsChildFragment.setArguments(bundle);
        return zgandHotGoodsChildFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments come from newInstance; getInt returns 0 when the key is absent, and 0
        // matches neither mode, so onLoadMore would request nothing.
        fig_type = getArguments().getInt(FIG_KEY);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_home_hot_goods_child;
    }

    @Override
    protected void initView(Bundle state) {
        homeHotGoodsModel = new HomeHotGoodsModelImpl();
        homeSearchHotModel = new HomeSearchHotModelImpl();
        xrvZgandHotGoodsChild.setHasFixedSize(true);
        xrvZgandHotGoodsChild.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvZgandHotGoodsChild.setLoadingListener(this);
        // 点击一行时 adapter 自己打开淘宝商品详情
        welfareBurstingAdapter = new WelfareBurstingAdapter();
        xrvZgandHotGoodsChild.setAdapter(welfareBurstingAdapter);
    }

    /**
     * Posted through mHandler, so the show runs on the looper the fragment was created on; the
     * null check skips it once the view fields have been cleared.
     */
    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mldZgandHotGoodsChild != null) {
                    mldZgandHotGoodsChild.show();
                }
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mldZgandHotGoodsChild != null) {
                    mldZgandHotGoodsChild.hide();
                }
            }
        });
    }

    @Override
    public void onSuccess(List<TbGoodsBean> result) {
        hideProgressBar();

        // isAdded drops a response that arrives after the fragment has left its activity.
        if (isAdded()) {
            setmData(result);
        }
    }

    private void setmData(List<TbGoodsBean> result) {
        if (!isDetached()) {//Fragment这个类既有add()方法又有detach()方法。意思就是当前Fragment是否被分离到后台
            if (mData == null) {
                mData = new ArrayList<TbGoodsBean>();
            }

            // Page 1 clears the old rows and scrolls to the top; e.g. 20 rows plus a 20-row page 2
            // give 40, while a new 20-row page 1 leaves 20.
            if (pageIndex == 1) {
                mData.clear();
                xrvZgandHotGoodsChild.scrollToPosition(0);
            }
            mData.addAll(result);
            if (welfareBurstingAdapter != null) {
                welfareBurstingAdapter.setmDate(mData);
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The empty view shows only when the combined list is empty, so an empty later
                    // page keeps the earlier rows visible.
                    if (mData != null && mData.size() > 0) {
                        ndvZgandHotGoodsChild.setVisibility(View.GONE);
                    } else {
                        ndvZgandHotGoodsChild.setVisibility(View.VISIBLE);
                        ndvZgandHotGoodsChild.setContent(getString(R.string.module_network_data_empty));
                        ndvZgandHotGoodsChild.setImage(R.mipmap.iv_img_wudingdan);
                    }
                }
            });
        }

    }


    @Override
    public void onError(String error) {
        hideProgressBar();
        // A failed later page undoes onLoadMore's increment, e.g. a failure on page 3 sets it back
        // to 2 so the next scroll asks for 3 again, and the rows already shown stay. Only a page-1
        // failure shows the error view.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (isAdded()) {
            loadError();
        }
    }


    @Override
    public void onFail() {
        hideProgressBar();
        // Same rollback as onError; a page-1 failure shows the no-network view instead of the
        // load-error view.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (isAdded()) {
            loadFail();
        }
    }

    private void loadError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvZgandHotGoodsChild.setVisibility(View.VISIBLE);
                ndvZgandHotGoodsChild.setContent(getString(R.string.module_loading_error));
                ndvZgandHotGoodsChild.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    private void loadFail() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvZgandHotGoodsChild.setVisibility(View.VISIBLE);
                ndvZgandHotGoodsChild.setContent(getString(R.string.module_network_fail));
                ndvZgandHotGoodsChild.setImage(R.mipmap.iv_no_network);
            }
        });
    }


    @Override
    public void onLoadMore() {
        // Advances before the request; a failed page takes it back.
        pageIndex++;

        // The next page follows the mode from the arguments: hot goods reuse the stored category
        // and sort, and search reuses the stored query and sort.
        if (fig_type == HOT_GOODS_FIG && homeHotGoodsModel != null) {//加载更多热卖商品

            getHotGoods(hot_cat, hot_sort, pageIndex);
        }else if(fig_type == SEARCH_RESULT_FIG && homeSearchHotModel != null){//加载更多搜索结果列表
            getSearchList( search_query,search_sort,pageIndex);
        }
        // The list's load-more state ends after its loadMoreTime delay, whether or not the
        // response has arrived by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvZgandHotGoodsChild.loadMoreComplete();
            }
        }, xrvZgandHotGoodsChild.loadMoreTime);

    }

    private void getHotGoods(String cat, String sort, int page) {

        homeHotGoodsModel.getHotGoods(ApiConstants.tbkproduct_hot, cat, sort, page, this);
    }

    private void getSearchList(  String cat , String sort , int page ) {

        homeSearchHotModel.getSearchList(ApiConstants.search_list, cat,sort,page, this);
    }


    @Override
    public void onDestroyView() {//当Fragment中的onCreateView方法中返回的View被移除时调用。
        // Removing every pending post stops queued progress, empty-state and load-more tasks from
        // running after the view is gone.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroyView();
    }
}
