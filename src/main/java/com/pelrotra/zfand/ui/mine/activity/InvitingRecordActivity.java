/*
 * Shows an invite record screen with a people count and two formatted amounts at the top and a
 * paged contributor list below, all loaded through InviteManagerModel with this activity as the
 * callback. initView requests page 1. Pull-to-refresh resets paging and requests page 1 again, and
 * scrolling the NestedScrollView to its bottom asks for the next page through toLoadMore. The
 * fields page, isLoadingMore and noMoreData are shared by these paths and by onSuccess, onError
 * and onFailure, which clear the pending flag, roll the page back after a failed load-more and
 * stop the refresh indicator.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.InviteManagerBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.adapter.InvitingRecordAdapter;
import com.pelrotra.zfand.ui.mine.model.InviteManagerModel;
import com.pelrotra.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.TextNumUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitingRecordActivity extends BaseActivity implements OnMinePublicInterface<InviteManagerBean>,
        OnRefreshListener, NestedScrollView.OnScrollChangeListener {

    private final static String TAG = "InvitingRecordActivity";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvInvitingRecordPeopleCount)
    TextView tvInvitingRecordPeopleCount;
    @BindView(R.id.tvInvitingRecordYqtc)
    TextView tvInvitingRecordYqtc;
    @BindView(R.id.tvInvitingRecordCktc)
    TextView tvInvitingRecordCktc;
    @BindView(R.id.rvInvitingRecordList)
    RecyclerView rvInvitingRecordList;
    @BindView(R.id.tvInvitingRecordLoadMore)
    TextView tvInvitingRecordLoadMore;
    @BindView(R.id.nsvInvitingRecord)
    NestedScrollView nsvInvitingRecord;
    // 邀请管理列表
    private List<InviteManagerBean.ContributorsData> mData;
    /**
     * Number of the page last requested, starting at 1; raised before a load-more request and
     * lowered again when that request fails or returns an empty list.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending, so further bottom-of-scroll events are ignored.
     */
    private boolean isLoadingMore;
    /**
     * Set once a later page comes back empty; only onRefresh clears it.
     */
    private boolean noMoreData;
    private InviteManagerModel mInviteManagerModel;

    // 邀请记录
    private InvitingRecordAdapter mInvitingRecordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_inviting_record;
    }

    @Override
    public void initView() {
        // The model must exist before the getInviteDetail call at the end of initView.
        mInviteManagerModel = new InviteManagerModelImpl();
        nsvInvitingRecord.setOnScrollChangeListener(this);
        // 邀请记录
        mInvitingRecordAdapter = new InvitingRecordAdapter();
        rvInvitingRecordList.setAdapter(mInvitingRecordAdapter);
        initRefreshView();
        // First request; its result arrives through onSuccess, onError or onFailure.
        getInviteDetail(page);
    }

    @Override
    public void initToolBar() {
        // 设置状态栏颜色
        SetStatusBarColor(R.color.color_fc9e32);
        // setup toolbar
        setUpCommonBackTooblBar(getString(R.string.module_mine_inviting_record), R.color.color_fc9e32);
    }

    @OnClick(R.id.btnInvitingRecordRule)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnInvitingRecordRule:
                // 跳转到邀请规则页面
                toInvitationRule();
                break;
        }
    }

    private void toLoadMore() {
        // The page advances before the request; bottom events are ignored while one is pending or
        // after the last page.
        if (isLoadingMore || noMoreData) {
            return;
        }
        isLoadingMore = true;
        page++;
        getInviteDetail(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing both flags lets a refresh load again after the end was reached or while a
        // load-more was still pending.
        page = 1;
        isLoadingMore = false;
        noMoreData = false;
        getInviteDetail(page);
    }

    /**
     * init refresh view
     */
    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    public void showProgressBar() {
        // Ends the pull-to-refresh animation; every callback calls it so the indicator stops
        // whatever the outcome.
        refreshLayout.finishRefresh();
    }

    private void getInviteDetail(int page) {
        // This activity is passed as the listener, so results come back to onSuccess, onError or
        // onFailure.
        mInviteManagerModel.getInviteDetail(ApiConstants.invite_details, page, this);
    }

    @Override
    public void onSuccess(InviteManagerBean inviteManagerBean) {
        // Cleared before the views are filled so a later bottom-of-scroll event can load the next
        // page even if filling throws.
        isLoadingMore = false;
        try {
            LogUtils.logi(inviteManagerBean + "");
            showProgressBar();
            if (!TextUtils.isEmpty(String.valueOf(inviteManagerBean.getDeposit_yq()))) {
                tvInvitingRecordYqtc.setText(TextNumUtils.formatText(String.valueOf(inviteManagerBean.getDeposit_yq())));
            }
            if (!TextUtils.isEmpty(String.valueOf(inviteManagerBean.getDeposit_tc()))) {
                tvInvitingRecordCktc.setText(TextNumUtils.formatText(String.valueOf(inviteManagerBean.getDeposit_tc())));
            }
            // 邀请人数
            if (!TextUtils.isEmpty(String.valueOf(inviteManagerBean.getCount()))) {
                setPeopleCount(inviteManagerBean.getCount());
            }
            // 邀请记录
            setRecordData(inviteManagerBean.getContributors());
        } catch (Exception e) {
            // Exceptions while filling views are logged with the line number from stack element 1,
            // the frame of the method that called onSuccess.
            ExceptionUtils.getInstance().logger(e.getMessage(),
                    TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String error) {
        // Undoes toLoadMore's increment, e.g. a failed page 3 puts page back to 2 so the next
        // bottom scroll asks for 3 again.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
        showProgressBar();
    }

    @Override
    public void onFailure() {
        // Same rollback as onError, so either failure path leaves page at the last page that
        // loaded.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
        showProgressBar();
    }

    private void setRecordData(List<InviteManagerBean.ContributorsData> data) {
        if (data != null && data.size() > 0) {
            // The list is created lazily on the first non-empty result.
            if (mData == null) {
                mData = new ArrayList<>();
            }
            // Page 1, from the first load or a refresh, replaces the list and later pages append,
            // e.g. 10 rows on page 1 and 10 on page 2 give 20 in mData.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(data);
            // The adapter is handed mData, which holds every page loaded so far.
            mInvitingRecordAdapter.addData(mData);
            rvInvitingRecordList.setHasFixedSize(true);
            // With its own nested scrolling off, the list scrolls only with the NestedScrollView,
            // whose bottom onScrollChange watches.
            rvInvitingRecordList.setNestedScrollingEnabled(false);
            rvInvitingRecordList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            // 没有数据加载了
            if (page != 1) {
                page--;
                noMoreData = true;
                tvInvitingRecordLoadMore.setText("没有更多数据了");
            }
        }
    }

    /**
     * 邀请人数
     *
     * @param count 人数
     */
    private void setPeopleCount(int count) {
        String peopleCount = getString(R.string.module_mine_inviting_people_count);
        // Replaces the literal text "count" in the string resource with the number and renders the
        // result as HTML, e.g. 5 is put where "count" was.
        tvInvitingRecordPeopleCount.setText(Html.fromHtml(peopleCount.replace("count", String.valueOf(count))));
    }

    /**
     * 跳转到邀请规则页面
     */
    private void toInvitationRule() {
        // 邀请规则页面
        ActivityUtils.startActivity(this, InvitationRuleActivity.class, null, false);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Largest reachable scrollY is the content child's height minus the viewport height, e.g.
        // 2400 minus 1600 gives 800, and loading starts only when scrollY equals exactly 800.
        int height = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        if (scrollY == height) {
            toLoadMore();
        }
    }
}
