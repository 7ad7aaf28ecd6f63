/*
 * Shows paged search results in a pull-to-refresh list, with an empty-state view for no results,
 * errors and network failures. A caller sets the search terms through initSearchData, which starts
 * a fresh first-page request; pull-to-refresh repeats that request, and scrolling to the end asks
 * for the next page. Replies from SearchHotModel come back through getSearchList, which forwards
 * them only if no newer query has started. onSuccess, onError or onFail then update the list and
 * the empty view on the activity's handler, with pageIndex, mData and requestSeq as the state
 * shared along this path.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.SearchResultBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.SearchResultAdapter;
import com.pelrotra.zfand.ui.home.model.SearchHotModel;
import com.pelrotra.zfand.ui.home.model.impl.SearchHotModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsResultFragment extends BaseFragment implements OnHomeInterface<List<SearchResultBean>>, OnRefreshListener, XRecyclerView.LoadingListener {

    private static final String TAG = "SearchGoodsResultFragment";

    /**
     * Accumulates every page of the current query; it is cleared on page 1 and dropped in
     * onDestroyView.
     */
    private List<SearchResultBean> mData;
    private SearchResultAdapter mSearchResultAdapter;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page of the latest request, which is 1 for a fresh query; onError and onFail roll it back
     * when a later page fails.
     */
    private int pageIndex;
    /**
     * Raised on every fresh query; replies to requests from an earlier query are dropped.
     */
    private int requestSeq;
    private SearchHotModel mSearchHotModel;
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    private String search_query;
    private String search_sort;
    private String search_p;

    /**
     * Requires initView to have run, since onRefresh uses the bound list and getSearchList uses
     * mSearchHotModel. The p value is passed both to the request and to the adapter.
     */
    public void initSearchData(String p, String query, String sort) {
        this.search_query = query;
        this.search_sort = sort;
        this.search_p = p;
        onRefresh();
    }


    private void onRefresh() {
        pageIndex = 1;
        // A load still running for an earlier query is ended and its reply is ignored.
        requestSeq++;
        // A load-more still in progress would otherwise keep showing, and the paging state is then
        // reset so the list can ask for more pages again.
        if (xrvDataLayout.isLoadData()) {
            xrvDataLayout.loadMoreComplete();
        }
        xrvDataLayout.setPreviousTotal(0);
        xrvDataLayout.setIsnomore(false);
        getSearchList(search_query, search_sort, pageIndex);
    }

    public SearchGoodsResultFragment() {
    }

    public static SearchGoodsResultFragment newInstance() {
        return new SearchGoodsResultFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_search_goods_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getSearchList depends on this model being set before any request is made.
        mSearchHotModel = new SearchHotModelImpl();
        initRefreshView();
    }

    /**
     * xRecyclerView相关设置
     */
    private void initRefreshView() {
        //设置刷新监听
        refreshLayout.setOnRefreshListener(this);
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        //设置适配器
        mSearchResultAdapter = new SearchResultAdapter();
        xrvDataLayout.setAdapter(mSearchResultAdapter);
    }

    /**
     * SmartRefreshLayout停止刷新
     */
    public void hideProgressBar() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(List<SearchResultBean> result) {
        setData(result);
    }

    private void setData(final List<SearchResultBean> result) {
        try {
            // A reply that arrives after the fragment is detached is dropped without touching the
            // list.
            if (isDetached()) {
                return;
            }
            if (mData == null) {
                mData = new ArrayList<SearchResultBean>();
            }
            // Page 1 means a fresh query, so earlier results are replaced; for page 2 or later,
            // the new items are added after the existing ones.
            if (pageIndex == 1) {
                //刷新
                mData.clear();
                xrvDataLayout.scrollToPosition(0);
            }
            // A null result makes addAll throw, and the catch below logs it without updating the
            // adapter or posting the UI task.
            mData.addAll(result);
            mSearchResultAdapter.setDate(mData, search_p);
            // UI changes run on the activity's handler. isAdded is checked again when the task
            // runs, because the fragment may have been removed in the meantime.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                    if (isAdded()) {
                        // An empty first page shows the no-results view rather than a blank list.
                        if (mData != null && mData.size() > 0) {
                            mEmptyLayoutView.setVisibility(View.GONE);
                        } else {
                            mEmptyLayoutView.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setContent(getString(R.string.module_network_data_empty));
                            mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_search);
                        }
                    }
                }
            });
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String error) {
        // A failed later page keeps the list and only undoes the page increment. For example, a
        // failed page 4 leaves pageIndex at 3, so the next load-more asks for page 4 again. Only a
        // failed first page shows the error view.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        loadError();
    }

    @Override
    public void onFail() {
        // Uses the same rollback as onError, but a failed first page shows the network-failure
        // view instead.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        loadFail();
    }

    /**
     * 加载出错
     */
    private void loadError() {
        // Nothing is shown once the fragment is no longer attached to an activity.
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });
        }
    }

    /**
     * 加载失败
     */
    private void loadFail() {
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is sent and goes back down on failure.
        pageIndex++;
        getSearchList(search_query, search_sort, pageIndex);
        // The loading footer is closed after loadMoreTime whatever the reply turns out to be, so
        // it does not wait on the request.
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }


    /**
     * 请求搜索列表数据
     */
    private void getSearchList(String query, String sort, int page) {
        // The sequence number is captured now and compared when the reply arrives. If
        // initSearchData or a refresh raises requestSeq from 3 to 4 in the meantime, a reply
        // tagged 3 is ignored.
        final int seq = requestSeq;
        mSearchHotModel.getSearchList(ApiConstants.search_list, query, search_p, sort, page, new OnHomeInterface<List<SearchResultBean>>() {
            @Override
            public void onSuccess(List<SearchResultBean> result) {
                if (seq == requestSeq) {
                    SearchGoodsResultFragment.this.onSuccess(result);
                }
            }

            @Override
            public void onError(String error) {
                if (seq == requestSeq) {
                    SearchGoodsResultFragment.this.onError(error);
                }
            }

            @Override
            public void onFail() {
                if (seq == requestSeq) {
                    SearchGoodsResultFragment.this.onFail();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next setData after the view is recreated builds a new list.
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }
}
