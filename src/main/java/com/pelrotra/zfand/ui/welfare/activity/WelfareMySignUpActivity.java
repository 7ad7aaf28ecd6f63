/*
 * Lists the user's sign-ups page by page. initView builds the model, then initRefresh sets up the
 * recycler, its adapter and the pull-to-refresh layout, which loads page 1 at once.
 * Pull-to-refresh and the recycler's load-more both request through getJoinList.
 * getJoinListSuccess replaces the list when pageIndex is 1 and appends otherwise, so pageIndex is
 * the shared state that chooses between the two. Each list callback ends the refresh animation
 * through hideProgressBar, and onDestroy drops pending handler posts.
 */
package com.pelrotra.zfand.ui.welfare.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.FreeSingleBean;
import com.pelrotra.zfand.ui.welfare.OnFreeSingleInterface;
import com.pelrotra.zfand.ui.welfare.adapter.WelfareMySignUpAdapter;
import com.pelrotra.zfand.ui.welfare.model.FreeSingleModel;
import com.pelrotra.zfand.ui.welfare.model.impl.FreeSingleModelImpl;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 我的报名列表
 */
public class WelfareMySignUpActivity extends BaseActivity implements OnFreeSingleInterface,
        XRecyclerView.LoadingListener {
    @BindView(R.id.xrvZgand)
    XRecyclerView xrvZgand;
    @BindView(R.id.srlZgand)
    SmoothRefreshLayout srlZgand;
    private Handler mHandler = new Handler();
    private FreeSingleModel freeSingleModel;
    private WelfareMySignUpAdapter welfareMySignUpAdapter;
    /**
     * The page last requested; it starts at 1, is reset by onRefresh and is increased by
     * onLoadMore before each request.
     */
    private int pageIndex = 1;
    /**
     * Rows gathered across pages; the whole list is handed to the adapter after each page.
     */
    private List<AddressListBean> mData;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_welfare_my_sign_up;
    }

    @Override
    public void initView() {
        freeSingleModel = new FreeSingleModelImpl();
        initRefresh();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_welfare_my_sign_up));
    }

    /**
     * 刷新加载
     */
    private void initRefresh() {
        xrvZgand.setHasFixedSize(true);
        xrvZgand.setLayoutManager(new LinearLayoutManager(this));
        // The activity receives the recycler's load-more events in onLoadMore.
        xrvZgand.setLoadingListener(this);
        welfareMySignUpAdapter = new WelfareMySignUpAdapter();
        xrvZgand.setAdapter(welfareMySignUpAdapter);
        initRefreshView();
    }

    /**
     * 刷新控件
     */
    private void initRefreshView() {
        // Load-more on the refresh layout is off, so paging comes only from the recycler.
        srlZgand.setDisableLoadMore(true);
        //头部刷新事件
        srlZgand.setEnableNextPtrAtOnce(true);
        srlZgand.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                onRefresh();
            }
        });
        // Starts the first page load at once, without a pull gesture.
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Skips the request while the recycler reports a load in progress, and pageIndex is left
        // as it is.
        if (!xrvZgand.isLoadData()) {
            pageIndex = 1;
            // Clearing the recycler's previous total and its no-more flag lets load-more fire
            // again after a refresh.
            xrvZgand.setPreviousTotal(0);
            xrvZgand.setIsnomore(false);
            getJoinList(pageIndex);
        }
    }

    private void getJoinList(int page) {
        if (freeSingleModel != null) {
            freeSingleModel.getJoinList(ApiConstants.product_list, page, this);
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is increased before the request, so page 2 is asked for after the first load;
        // the loading footer is closed after loadMoreTime whether or not the response has arrived.
        pageIndex++;
        getJoinList(pageIndex);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                xrvZgand.loadMoreComplete();
            }
        }, xrvZgand.loadMoreTime);

    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlZgand.refreshComplete();
            }
        });
    }

    /**
     * Posted through the handler, which was created on the thread that built the activity, so
     * refreshComplete runs after the current callback returns.
     */
    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            public void run() {
                srlZgand.refreshComplete();
            }
        });
    }

    @Override
    public void getAdsSuccess(List<FreeSingleBean> result) {

    }

    @Override
    public void getAdsInfoSuccess(FreeSingleBean result) {

    }

    @Override
    public void getNextSuccess(String result) {

    }

    @Override
    public void joinSuccess(String result) {

    }

    @Override
    public void getJoinListSuccess(List<AddressListBean> result) {
        hideProgressBar();
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append; after two loaded pages, a refresh sets
        // pageIndex back to 1, so the old rows are cleared before the new first page is added.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(result);
        welfareMySignUpAdapter.setDate(mData);
    }

    @Override
    public void getJoinListError(String result) {
        hideProgressBar();
    }

    @Override
    public void getJoinListFail() {
        hideProgressBar();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removing all callbacks drops pending refreshComplete and loadMoreComplete runnables,
            // so none of them runs after the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
