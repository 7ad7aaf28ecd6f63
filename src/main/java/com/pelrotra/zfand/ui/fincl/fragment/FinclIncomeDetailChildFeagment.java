/*
 * Shows one tab of income detail: a header with a title and an animated total, above a paged list
 * of entries, with the tab chosen by the string given to newInstance. initView maps that string to
 * a title, the withdrawals-button visibility and a request url, then loads page 1. Pull-to-refresh
 * and the list's load-more both ask the model for url, status and page, and the model answers
 * through onSuccess, onError or onFailure. Refresh resets pageIndex to 1 and load-more advances
 * it, while a failure on a later page steps it back. A page-1 success replaces the list, and later
 * pages append to it.
 */
package com.pelrotra.zfand.ui.fincl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.IncomeDetailBean;
import com.pelrotra.zfand.ui.fincl.OnFinclIncomeDetailListInterface;
import com.pelrotra.zfand.ui.fincl.adapter.FinclIncomeDetailChildAdapter;
import com.pelrotra.zfand.ui.fincl.model.FinclIncomeDetailListModel;
import com.pelrotra.zfand.ui.fincl.model.impl.FinclIncomeDetailListModelImpl;
import com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FinclIncomeDetailChildFeagment extends BaseFragment implements OnFinclIncomeDetailListInterface, XRecyclerView.LoadingListener {
    private FinclIncomeDetailListModel finclIncomeDetailListModel;
    private FinclIncomeDetailChildAdapter finclIncomeDetailChildAdapter;
    private List<IncomeDetailBean> mData;
    /**
     * The tab string is sent with every request and is also checked in onSuccess to choose the
     * header digits.
     */
    private String status = "";
    /**
     * This is the 1-based page of the latest request, shared by refresh, load-more and the
     * callbacks.
     */
    private int pageIndex = 1;
    private static String INCOME_CHILD_FIG = "IncomeDetailChild";
    /**
     * The handler posts all UI updates from the callbacks, and onDestroyView drops everything
     * still queued on it.
     */
    private Handler mHandler = new Handler();


    @BindView(R.id.tvHeadIncomeDetailTitle)
    TextView tvHeadIncomeDetailTitle;
    @BindView(R.id.tvHeadIncomeDetailMoney)
    RiseNumberTextView tvHeadIncomeDetailMoney;
    @BindView(R.id.tvHeadIncomeDetailWithdrawals)
    TextView tvHeadIncomeDetailWithdrawals;
    @BindView(R.id.ndvFinclIncomeDetailChild)
    EmptyLayoutView ndvFinclIncomeDetailChild;
    @BindView(R.id.xrvZgand)
    XRecyclerView xrvZgand;
    @BindView(R.id.srlZgand)
    SmoothRefreshLayout srlZgand;

    /**
     * onViewCreated reads this argument back without a null check, so the fragment must be built
     * through this method.
     */
    public static FinclIncomeDetailChildFeagment newInstance(String fig) {
        FinclIncomeDetailChildFeagment mRecommendFragment = new FinclIncomeDetailChildFeagment();
        Bundle bundle = new Bundle();
        bundle.putString(INCOME_CHILD_FIG, fig);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = getArguments().getString(INCOME_CHILD_FIG);
        finclIncomeDetailListModel = new FinclIncomeDetailListModelImpl();
        initRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_fincl_detail_child;
    }

    private String url;

    @Override
    protected void initView(Bundle state) {
        // Three tab strings are matched by name, and any other value, including null, falls
        // through to the withdrawal list.
        if ("赚粉存款".equals(status)) {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.GONE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_earn_money));
            url = ApiConstants.deposit_list;
        } else if ("累计收益".equals(status)) {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.GONE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_cumulative_income));
            url = ApiConstants.profit_list;
        } else if ("可用余额".equals(status)) {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.VISIBLE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_available_balance));
            url = ApiConstants.record_list;
        } else {
            tvHeadIncomeDetailWithdrawals.setVisibility(View.GONE);
            tvHeadIncomeDetailTitle.setText(getString(R.string.module_fincl_sum_withdrawals));
            url = ApiConstants.withdraw_list;
        }
        // The first page is requested as soon as the tab's url is set.
        onRefresh();
    }

    private void initRefresh() {
        xrvZgand.setHasFixedSize(true);
        xrvZgand.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvZgand.setLoadingListener(this);
        finclIncomeDetailChildAdapter = new FinclIncomeDetailChildAdapter();
        finclIncomeDetailChildAdapter.setOnItemClickListener(new FinclIncomeDetailChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        xrvZgand.setAdapter(finclIncomeDetailChildAdapter);
        initRefreshView();
    }

    private void initRefreshView() {
        // The refresh layout only handles pull-to-refresh, while paging comes from the list's
        // LoadingListener.
        srlZgand.setDisableLoadMore(true);
        srlZgand.setEnableNextPtrAtOnce(true);
        srlZgand.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                onRefresh();
            }
        });
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlZgand.refreshComplete();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlZgand.refreshComplete();
            }
        });
    }

    public void onRefresh() {
        // While the list view reports a load in progress, a refresh is skipped, and pageIndex is
        // left as it is.
        if (!xrvZgand.isLoadData()) {
            pageIndex = 1;
            xrvZgand.setPreviousTotal(0);
            xrvZgand.setIsnomore(false);
            getIncomeDetailList(pageIndex);
        }
    }

    private void getIncomeDetailList(int page) {
        // Until onViewCreated has created the model, requests are dropped here without a callback.
        if (finclIncomeDetailListModel != null) {
            finclIncomeDetailListModel.getFinclIncomeDetailList(url, status, page, this);
        }
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request; a failed page takes it back.
        pageIndex += 1;//开播加载下一页
        getIncomeDetailList(pageIndex);
        // loadMoreComplete runs after the list's fixed loadMoreTime delay, whether or not the page
        // has arrived by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvZgand.loadMoreComplete();
            }
        }, xrvZgand.loadMoreTime);
    }

    @OnClick({R.id.tvHeadIncomeDetailWithdrawals})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvHeadIncomeDetailWithdrawals:
                ActivityUtils.startActivity(getActivity(), WithdrawalsActivity.class, null, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSuccess(final List<IncomeDetailBean> result, final String sum, final String type) {
        // The refresh indicator is ended first, even when the fragment is no longer attached.
        hideProgressBar();
        if (!isAdded() || isDetached()) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // After a refresh sets pageIndex to 1, the old entries are cleared before the first page
        // is added, while pages 2 and up append.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(result);
        // The same mData list is handed over each time, and the row type comes from the callback,
        // not from status.
        finclIncomeDetailChildAdapter.setmDate(mData, type);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The default of 3 becomes 0 for the deposit and withdrawal-record tabs, and is
                // passed as withNumber's third argument.
                int digit = 3;
                if ("赚粉存款".equals(status) || "提现记录".equals(status)) {
                    digit = 0;
                }
                // The total is animated only for page 1, so load-more pages do not restart it. A
                // null sum turns into "null" through String.valueOf, and like any non-numeric text
                // it makes Float.valueOf throw.
                if (pageIndex == 1) {
                    tvHeadIncomeDetailMoney.withNumber(Float.valueOf(String.valueOf(sum)), false, digit).start();
                }
                if (mData != null && mData.size() > 0) {
                    xrvZgand.setVisibility(View.VISIBLE);
                    ndvFinclIncomeDetailChild.setVisibility(View.GONE);
                } else {
                    xrvZgand.setVisibility(View.GONE);
                    ndvFinclIncomeDetailChild.setVisibility(View.VISIBLE);
                    ndvFinclIncomeDetailChild.setContent(getString(R.string.module_fincl_income_detail_text));
                    ndvFinclIncomeDetailChild.setImage(R.mipmap.iv_img_tklsb);
                }
            }
        });
    }

    @Override
    public void onError(String error) {
        hideProgressBar();
        // A failed later page rolls the counter back: load-more raised it to 3, the error returns
        // it to 2, and the next load-more asks for page 3 again. The current list stays on screen.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        // A page-1 error replaces the list with the loading-error state.
        if (!isAdded()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                xrvZgand.setVisibility(View.GONE);
                ndvFinclIncomeDetailChild.setVisibility(View.VISIBLE);
                ndvFinclIncomeDetailChild.setContent(getString(R.string.module_loading_error));
                ndvFinclIncomeDetailChild.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    @Override
    public void onFailure() {
        hideProgressBar();
        // This works like onError, but a page-1 failure shows the network-failure message and
        // image.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (!isAdded()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                xrvZgand.setVisibility(View.GONE);
                ndvFinclIncomeDetailChild.setVisibility(View.VISIBLE);
                ndvFinclIncomeDetailChild.setContent(getString(R.string.module_network_fail));
                ndvFinclIncomeDetailChild.setImage(R.mipmap.iv_no_network);
            }
        });
    }
}
