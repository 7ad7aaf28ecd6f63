/*
 * Shows one paged income list, read from the record_list or the withdraw_list endpoint depending
 * on the status string passed to newInstance. onViewCreated reads status and sets up the list and
 * pull-to-refresh. initView then picks the header, url and withdrawals button from status and
 * loads page 1. IncomeModel returns each page to onSuccess, onError or onFailure on this fragment.
 * pageIndex is shared across these paths: refresh sets it to 1, load-more raises it, and a failed
 * later page lowers it again.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.IncomeDetailBean;
import com.pelrotra.zfand.ui.mine.OnIncomeDetailListInterface;
import com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity;
import com.pelrotra.zfand.ui.mine.adapter.IncomeDetailChildAdapter;
import com.pelrotra.zfand.ui.mine.model.IncomeModel;
import com.pelrotra.zfand.ui.mine.model.impl.IncomeModelImpl;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailChildFragment extends BaseFragment implements OnIncomeDetailListInterface, OnRefreshListener, XRecyclerView.LoadingListener {

    @BindView(R.id.tvHeadIncomeDetailTitle)
    TextView tvHeadIncomeDetailTitle;
    @BindView(R.id.tvHeadIncomeDetailMoney)
    RiseNumberTextView tvHeadIncomeDetailMoney;
    @BindView(R.id.tvHeadIncomeDetailWithdrawals)
    TextView tvHeadIncomeDetailWithdrawals;
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<IncomeDetailBean> mData;
    private IncomeDetailChildAdapter incomeDetailChildAdapter;
    /**
     * Argument key under which newInstance stores the status string.
     */
    private static String INCOME_CHILD_FIG = "IncomeDetailChild";
    /**
     * Compared with string resource text, not ids, so only the exact resource text selects the
     * available-balance view; any other text gets the withdrawals view.
     */
    private String status = "";
    /**
     * 1-based number of the last page requested.
     */
    private int pageIndex = 1;
    private IncomeModel mIncomeModel;
    private String url;

    public static IncomeDetailChildFragment newInstance(String fig) {
        IncomeDetailChildFragment mRecommendFragment = new IncomeDetailChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INCOME_CHILD_FIG, fig);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // status, mIncomeModel and the list setup are all used later by initView and onRefresh.
        status = getArguments().getString(INCOME_CHILD_FIG);
        mIncomeModel = new IncomeModelImpl();
        initRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_fincl_income_detail_child;
    }

    @Override
    protected void initView(Bundle state) {
        // Example: a status equal to the available-balance text shows the withdrawals button and
        // uses record_list. Any other status hides the button and uses withdraw_list.
        if (getString(R.string.module_fincl_available_balance_text).equals(status)) {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.VISIBLE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_available_balance));
            url = ApiConstants.record_list;
        } else {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.GONE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_sum_withdrawals));
            url = ApiConstants.withdraw_list;
        }
        onRefresh();
    }

    private void initRefresh() {
        // The list gets a vertical LinearLayoutManager, this fragment as its load-more listener,
        // and the adapter. Pull-to-refresh also routes to this fragment.
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        incomeDetailChildAdapter = new IncomeDetailChildAdapter();
        incomeDetailChildAdapter.setOnItemClickListener(new IncomeDetailChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        xrvDataLayout.setAdapter(incomeDetailChildAdapter);
        refreshLayout.setOnRefreshListener(this);
    }

    public void hideProgressBar() {
        // Ends the refresh layout's pull-to-refresh animation. It is called after every response,
        // whether success or failure.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull gesture goes through the same reset as the first load.
        onRefresh();
    }

    public void onRefresh() {
        // While the list is already loading, a refresh is ignored and pageIndex is left as it is.
        if (!xrvDataLayout.isLoadData()) {
            // Back to page 1, with the list's previous total and no-more flag reset before the
            // request.
            pageIndex = 1;
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getIncomeDetailList(pageIndex);
        }
    }

    private void getIncomeDetailList(int page) {
        // The model sends the page for url and status back to this fragment's callbacks.
        mIncomeModel.getIncomeDetailList(url, status, page, this);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request; a failed page takes it back.
        pageIndex++;
        getIncomeDetailList(pageIndex);
        // The list's load-more state ends after loadMoreTime on the activity handler, whether or
        // not the page has arrived.
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    @OnClick(R.id.tvHeadIncomeDetailWithdrawals)
    public void click(View v) {
        if (v.getId() == R.id.tvHeadIncomeDetailWithdrawals) {
            // Only reachable on the available-balance view, the one branch of initView that shows
            // this button.
            WithdrawalsActivity.toWithdrawals();
        }
    }

    @Override
    public void onSuccess(final List<IncomeDetailBean> result, final String sum, String type) {
        // A detached fragment drops the result.
        if (isDetached())
            return;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append. For example, 10 rows on page 1 and then
        // 10 on page 2 gives 20.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(result);
        // The adapter gets the whole accumulated list each time, along with the response type.
        incomeDetailChildAdapter.setDate(mData, type);
        // UI work runs as a posted task. isAdded is checked inside it because getString needs the
        // fragment attached when the task runs.
        getBaseActivity().mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                if (isAdded()) {
                    // The digit passed to withNumber is 0 for the available-balance and
                    // present-record views and 3 for any other status.
                    int digit = 3;
                    if (getString(R.string.module_fincl_available_balance_text).equals(status)
                            || getString(R.string.module_present_record).equals(status)) {
                        digit = 0;
                    }
                    // The total animates only on page 1, so loading further pages leaves the
                    // header as it is.
                    if (pageIndex == 1) {
                        tvHeadIncomeDetailMoney.withNumber(Float.valueOf(String.valueOf(sum)), false, digit).start();
                    }

                    // With no rows at all, the empty view replaces the list.
                    if (mData != null && mData.size() > 0) {
                        xrvDataLayout.setVisibility(View.VISIBLE);
                        mEmptyLayoutView.setVisibility(View.GONE);
                    } else {
                        xrvDataLayout.setVisibility(View.GONE);
                        mEmptyLayoutView.setVisibility(View.VISIBLE);
                        mEmptyLayoutView.setContent(getString(R.string.module_fincl_income_detail_text));
                        mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_order);
                    }
                }
            }
        });
    }

    @Override
    public void onError(String error) {
        // A failed later page keeps the rows shown. Errors after the fragment leaves its activity
        // are ignored, since getString and the handler need it.
        if (pageIndex > 1) {
            pageIndex--;
            hideProgressBar();
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });
        }

    }

    /**
     * Same paging rule as onError. A first-page failure shows the no-network state instead of the
     * loading-error state.
     */
    @Override
    public void onFailure() {
        if (pageIndex > 1) {
            pageIndex--;
            hideProgressBar();
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressBar();
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }
}
