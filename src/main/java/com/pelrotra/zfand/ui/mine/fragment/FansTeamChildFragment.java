/*
 * Shows a paged list of users from one of two partner endpoints, chosen by the string passed to
 * newInstance. onViewCreated reads that string, builds the model and wires the list. initView
 * picks the endpoint from the same string and loads page 1, so it depends on that state.
 * onLoadMore requests the following pages. Results arrive in onSuccess, onError or onFailure,
 * where pageIndex decides whether to replace or append and is rolled back when a later page fails.
 */
package com.pelrotra.zfand.ui.mine.fragment;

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
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.adapter.FansTeamChildAdapter;
import com.pelrotra.zfand.ui.mine.model.PartnerModel;
import com.pelrotra.zfand.ui.mine.model.impl.PartnerModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：粉丝团、我的朋友圈
 * =====================================
 */

public class FansTeamChildFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnRefreshListener, OnMinePublicInterface<List<UserInfoBean.UserData>> {

    private final static String TAG = FansTeamChildFragment.class.getSimpleName();
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The page being requested. The value 1 makes the next result replace mData instead of
     * appending to it.
     */
    private int pageIndex = 1;
    private FansTeamChildAdapter mFansTeamChildAdapter;
    /**
     * Rows from every page loaded since the last page-1 request. It is created lazily in onSuccess
     * and dropped in onDestroyView.
     */
    private List<UserInfoBean.UserData> mData;
    private PartnerModel mPartnerModel;
    private static String FANS_TEAM_KEY = "fans_team_key";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }

    public static FansTeamChildFragment newInstance(String fans_team_state) {
        FansTeamChildFragment mRecommendFragment = new FansTeamChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FANS_TEAM_KEY, fans_team_state);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }


    /**
     * The display text from the arguments. Whether it matches the my-fans string decides the
     * endpoint.
     */
    private String fans_team_state;
    /**
     * The default endpoint, replaced in initView.
     */
    private String apiUrl = ApiConstants.partner_myFans;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fans_team_state = getArguments().getString(FANS_TEAM_KEY);
        mPartnerModel = new PartnerModelImpl();
        initRefresh();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_fans_team_child;
    }

    @Override
    protected void initView(Bundle state) {
        // The argument is compared with the localized my-fans text. Any other value, including
        // null, selects the friends endpoint.
        if (getString(R.string.module_partner_my_fans).equals(fans_team_state)) {
            //粉丝团
            apiUrl = ApiConstants.partner_myFans;
        } else {
            apiUrl = ApiConstants.partner_frendFans;
        }
        onRefresh();
    }

    private void initRefresh() {
        mFansTeamChildAdapter = new FansTeamChildAdapter();
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        xrvDataLayout.setAdapter(mFansTeamChildAdapter);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled here, although the listener is still registered.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the header animation right away instead of waiting for the response.
        refreshLayout.finishRefresh();
        onRefresh();
    }

    public void onRefresh() {
        // Skips the request while the list reports it is already loading; pageIndex is left as it
        // is.
        if (xrvDataLayout.isLoadData()) return;
        // The list's paging markers are reset along with pageIndex, so load-more starts over from
        // the first page.
        pageIndex = 1;
        xrvDataLayout.setPreviousTotal(0);
        xrvDataLayout.setIsnomore(false);
        getFans(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request so onSuccess appends. loadMoreComplete runs after
        // loadMoreTime whether or not the response has arrived.
        pageIndex++;
        getFans(pageIndex);
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新结束，必须调用，否则会影响loading状态的变化
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    /**
     * 粉丝团、我的朋友圈
     */
    private void getFans(int pageIndex) {
        // This fragment is the callback, so the result is handled with whatever pageIndex holds
        // when it arrives.
        mPartnerModel.getFans(apiUrl, pageIndex, this);
    }


    /**
     * Example: page 1 returns 20 users, and a load-more with pageIndex 2 adds 8 more, making 28.
     * The adapter always gets the whole of mData. No refresh animation is stopped here.
     */
    @Override
    public void onSuccess(List<UserInfoBean.UserData> result) {
        try {
            // Returns before any list or view work once the fragment is detached.
            if (isDetached()) return;
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (pageIndex == 1) {
                mData.clear();
            }
            mData.addAll(result);
            mFansTeamChildAdapter.setData( mData);
            // View changes are posted to the activity handler and check isAdded again, because the
            // fragment may be removed before the message runs.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (mData != null && mData.size() > 0) {
                            xrvDataLayout.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setVisibility(View.GONE);
                        } else {
                            xrvDataLayout.setVisibility(View.GONE);
                            mEmptyLayoutView.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setContent(getString(R.string.module_fincl_income_detail_text));
                            mEmptyLayoutView.setImage(R.mipmap.ic_layout_empty);
                        }

                    }
                }
            });
        } catch (Exception ignored) {
            // Frame 1 of a new Throwable is whatever called onSuccess, so the logged line number
            // is the caller's.
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String error) {
        // If a later page fails, pageIndex is only taken back, so the rows already shown stay. For
        // example, a failure on page 3 means the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    // The error string from the callback is shown as the empty-view text.
                    mEmptyLayoutView.setContent(error);
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });
        }
    }

    @Override
    public void onFailure() {
        // Uses the same rollback as onError, but a failed first page shows the no-network text and
        // image.
        if (pageIndex > 1) {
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


}
