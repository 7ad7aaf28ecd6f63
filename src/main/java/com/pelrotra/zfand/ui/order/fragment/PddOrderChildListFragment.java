/*
 * Shows one status tab of a paged list of orders, with this fragment as the callback for every
 * list and delete request sent through OrderListModel. The label passed to newInstance picks a
 * status code. A refresh starts again at page 1, and load-more asks for the next page. onSuccess
 * replaces the rows on page 1 and appends them on later pages. Error and failure callbacks either
 * undo a failed page advance or swap the list for a placeholder, and a confirmed delete reloads
 * from page 1.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.OrderBean;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.pelrotra.zfand.ui.order.OnOrderInterface;
import com.pelrotra.zfand.ui.order.adapter.OrderChildAdapter;
import com.pelrotra.zfand.ui.order.model.OrderListModel;
import com.pelrotra.zfand.ui.order.model.impl.OrderListModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 子列表
 */

public class PddOrderChildListFragment extends BaseFragment implements OnOrderInterface<List<OrderBean>>, OnRefreshListener, XRecyclerView.LoadingListener {

    private static final String TAG = "PddOrderChildListFragm--->";

    /**
     * Bundle key under which newInstance stores the tab label and onViewCreated reads it back.
     */
    private static String CHILD_FIG = "pdd_child";
    //刷新
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;

    //数据源
    private List<OrderBean> mData;
    private OrderChildAdapter mOrderChildAdapter;

    private String strFig;
    /**
     * Status sent with each list request: "0", "1" or "2" for the three matching tab labels, and
     * empty for any other label.
     */
    private String status = "";
    /**
     * Page last requested; it is shared by the load, success and failure callbacks, which must
     * agree on its value.
     */
    private int pageIndex = 1;
    /** Set while a next page is being loaded, so its failure is told from a delete's. */
    private boolean isLoadingMore;

    private OrderListModel mOrderListModel;

    /**
     * The label goes into the arguments Bundle, which the platform keeps when it recreates the
     * fragment.
     */
    public static PddOrderChildListFragment newInstance(String fig) {
        PddOrderChildListFragment mPddOrderChildListFragment = new PddOrderChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHILD_FIG, fig);
        mPddOrderChildListFragment.setArguments(bundle);
        return mPddOrderChildListFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() returns null unless arguments were set, so the fragment must be built
        // through newInstance.
        strFig = getArguments().getString(CHILD_FIG);
        mOrderListModel = new OrderListModelImpl();

        initRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shop_order_child;
    }

    @Override
    protected void initView(Bundle state) {

        // strFig is set only in onViewCreated, so this must run after it. The label must equal the
        // resource text exactly; e.g. the module_shop_failed text gives status "2".
        if (strFig.equals(getString(R.string.module_shop_to_be_stored_in))) {
            status = "0";
        } else if (strFig.equals(getString(R.string.module_shop_have_been_deposited))) {
            status = "1";
        } else if (strFig.equals(getString(R.string.module_shop_failed))) {
            status = "2";
        } else {
            status = "";
        }

        onRefresh();

    }

    private void initRefresh() {
        //刷新
        refreshLayout.setOnRefreshListener(this);
        //recyclerview
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);

        mOrderChildAdapter = new OrderChildAdapter(getActivity());
        //订单类型
        mOrderChildAdapter.setOrderType(OrderFragment.ORDER_TYPE_DDK);

        // Row actions from the adapter: delete asks for confirmation first, the envelope action
        // goes to openRedEnvelopes, and the buy-again action opens the goods detail by the row's
        // goods id.
        mOrderChildAdapter.setOrderDeleteInterface(new OrderChildAdapter.OrderDeleteInterface() {
            @Override
            public void toDelete(String orderId) {
                openLoginOutDialog(orderId);
            }

            @Override
            public void toRedEnvelopes(int hasPsqhb, String orderId, String platform) {
                openRedEnvelopes(hasPsqhb, orderId, platform);
            }

            @Override
            public void toOneMoreList(int position) {
                OrderBean result = mOrderChildAdapter.getItem(position);
                PddGoodsDetailActivity.toPddGoodsDetail(result.getGoodsId());
            }
        });

        xrvDataLayout.setAdapter(mOrderChildAdapter);

    }

    private void openLoginOutDialog(final String orderId) {
        final LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), TAG);
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                // Success comes back in onDeleteSuccess, which reloads page 1; a failure goes to
                // onError or onFailure.
                delete(orderId);
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    private void delete(String orderId) {
        mOrderListModel.deletePddOrder(ApiConstants.order_ddk_del, orderId, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新结束
        refreshLayout.finishRefresh();
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Skips the request while the list reports a load in progress; pageIndex is then left to
        // that page's reply.
        if (!xrvDataLayout.isLoadData()) {
            pageIndex = 1;

            // Clears the list's own paging counters so they match pageIndex = 1 and load-more can
            // fire again after a refresh.
            xrvDataLayout.setPreviousTotal(0);

            xrvDataLayout.setIsnomore(false);

            getOrderList(pageIndex);
        }
    }

    private void getOrderList(int page) {
        mOrderListModel.getPddOrderList(ApiConstants.order_ddk_list, status, page, this);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so the callbacks see the page just asked for; e.g. after
        // page 2 this requests 3, and a failure sets it back to 2.
        pageIndex++;
        isLoadingMore = true;
        getOrderList(pageIndex);

        // The load-more footer closes after the list's loadMoreTime delay, whether or not the
        // reply has come.
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    @Override
    public void onSuccess(List<OrderBean> result) {
        isLoadingMore = false;

        try {

            if (isDetached())
                return;

            if (mData == null) {
                mData = new ArrayList<>();
            }
            // Page 1 replaces the rows and any later page appends; e.g. 10 rows plus a page of 10
            // gives 20.
            if (pageIndex == 1)
                mData.clear();

            mData.addAll(result);

            mOrderChildAdapter.setmDate(mData);
            // Visibility changes are posted to the activity handler and checked with isAdded,
            // because the posted task may run after the fragment has left.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // An empty result on page 1 shows the no-order placeholder in place of the
                        // list.
                        if (mData != null && mData.size() > 0) {
                            xrvDataLayout.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setVisibility(View.GONE);
                        } else {
                            mEmptyLayoutView.setVisibility(View.VISIBLE);
                            xrvDataLayout.setVisibility(View.GONE);
                            mEmptyLayoutView.setContent(getString(R.string.module_shop_order_not_list_hint));
                            mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_order);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
            // Any exception in the merge is logged with the caller's line number, read from index
            // 1 of a new stack trace.
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onDeleteSuccess(String result) {
        // The reload is posted rather than run here, and onRefresh still does nothing if the list
        // reports a load in progress.
        getBaseActivity().mHandler.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    @Override
    public void onError(String error) {
        // A failed later page keeps the rows shown and takes pageIndex back by one so the next
        // load-more asks for the same page again.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageIndex--;
            return;
        }
        // Any other failure, such as a first page or a delete, hides the list and shows the
        // loading-error placeholder.
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });

        }
    }

    @Override
    public void onFailure() {
        // Same split as onError, but the placeholder shows the network-failure text and image.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageIndex--;
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rows are dropped with the view; a later onSuccess starts a new list.
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }
}
