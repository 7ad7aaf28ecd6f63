/*
 * Runs the invite-friends screen. initView creates the model, hooks up pull-to-refresh and
 * requests both the invite summary (friend count and deposit total) and the high-resolution QR
 * code URL, then fills a fixed list of rules. A pull refresh repeats both requests, and only the
 * summary callbacks end the refresh animation. The download button starts a worker thread running
 * DownLoadImageService with the stored URL. Its callbacks post SAVE_SUCCESS or SAVE_FAILURE to
 * mHandler on the main thread, which shows a toast and sets the button state. highQrCodeImageUrl
 * is shared between the QR request callback and the download click.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.InviteManagerBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.adapter.InvitingRulesAdapter;
import com.pelrotra.zfand.ui.mine.model.InviteManagerModel;
import com.pelrotra.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.downloadimage.DownLoadImageService;
import com.pelrotra.zfand.utils.downloadimage.ImageDownLoadCallBack;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
public class InvitingFriendsActivity extends BaseActivity implements OnRefreshListener {
    /**
     * This tag is passed to the exception logger when filling the summary fails.
     */
    private static final String TAG = "InvitingFriendsActivity";
    /**
     * SAVE_SUCCESS = 1000
     * SAVE_FAILURE = 1001
     */
    private final int SAVE_SUCCESS = 1000;
    /**
     * These are message codes for mHandler; the switch only needs them to be distinct.
     */
    private final int SAVE_FAILURE = 1001;
    /**
     * 高清二维码图片地址
     */
    private String highQrCodeImageUrl = "";
    /**
     * 二维码图片下载线程
     */
    private Thread mThread;

    /**
     * 刷新布局
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 邀请好友拥有 人数 | 存款总额
     */
    @BindView(R.id.tvInvitingFriendsDepositAccount)
    TextView tvInvitingFriendsDepositAccount;
    @BindView(R.id.tvInvitingFriendsPeopleCount)
    TextView tvInvitingFriendsPeopleCount;
    /**
     * 邀请好友下载二维码
     */
    @BindView(R.id.tvInvitingFriendsDownloadQrCode)
    TextView tvInvitingFriendsDownloadQrCode;
    /**
     * RecyclerView 滚动规则
     */
    @BindView(R.id.rvRulesList)
    RecyclerView rvRulesList;

    /**
     * The model is created in initView and must exist before either request method runs.
     */
    private InviteManagerModel mInviteManagerModel;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_inviting_friends;
    }

    @Override
    public void initView() {
        // The model has to be assigned before the two requests below use it.
        mInviteManagerModel = new InviteManagerModelImpl();
        //设置刷新
        initRefreshView();
        //邀请好友详情
        getInviteIndex();
        //获取高清二维码图片地址
        getHighQrCode();
        setRvRulesList();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.color_fc9e32);
        setUpCommonBackTooblBar(getString(R.string.module_mine_inviting_friends), R.color.color_fc9e32);
    }

    @OnClick({R.id.btnInvitingFriendsShare,
            R.id.tvInvitingFriendsQueryRecord, R.id.tvInvitingFriendsDownloadQrCode})
    public void click(View view) {
        // This one handler serves all three views that the binder wires; other ids are ignored.
        switch (view.getId()) {
            //分享
            case R.id.btnInvitingFriendsShare:
                ShareActivity.toShare();
                break;
            case R.id.tvInvitingFriendsQueryRecord:
                //查询记录
                ActivityUtils.startActivity(this, InvitingRecordActivity.class, null, false);
                break;
            case R.id.tvInvitingFriendsDownloadQrCode:
                //下载二维码
                toDownloadQrCode();
                break;
        }
    }


    /**
     * 控制 下载按钮是否可点击
     */
    private void isEnabled(boolean enabled) {
        // setEnabled and the background change together, so the gray look always matches the
        // disabled state.
        tvInvitingFriendsDownloadQrCode.setEnabled(enabled);
        if (enabled) {
            tvInvitingFriendsDownloadQrCode.setBackgroundResource(R.drawable.module_inviting_tv_bg1);
        } else {
            tvInvitingFriendsDownloadQrCode.setBackgroundResource(R.drawable.shape_bottom_tvbg_gray);
        }
    }

    /**
     * 下载二维码
     */
    private void toDownloadQrCode() {
        // A click before the QR code URL has arrived is ignored, and the button stays enabled.
        if (TextUtils.isEmpty(highQrCodeImageUrl)) {
            return;
        }
        //下载时让 下载按钮不可点击
        tvInvitingFriendsDownloadQrCode.setEnabled(false);

        // This resumes any paused Glide requests for the application context before the download
        // starts.
        GlideLoadImageUtils.resumeRequests(getApplicationContext());
        mThread = new Thread(new DownLoadImageService(getApplicationContext(),
                highQrCodeImageUrl,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(String path) {
                        // The callbacks run on the worker thread, so they only post a message. The
                        // UI work happens in mHandler.
                        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                    }

                    @Override
                    public void onDownLoadFailed() {
                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                    }
                }
        ));
        mThread.start();
    }

    /**
     * 处理二维码下载结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // After a success the button stays disabled with the gray background. Only a
                // failure enables it again.
                case SAVE_SUCCESS:
                    ToastUtils.show(getString(R.string.module_mine_my_download_qrcode_success));
                    isEnabled(false);
                    break;
                case SAVE_FAILURE:
                    ToastUtils.show(getString(R.string.module_mine_my_download_qrcode_fail));
                    isEnabled(true);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interrupt is sent only if a download was ever started.
        if (mThread != null) {
            mThread.interrupt();
        }
    }


    /**
     * 设置 RecyclerView 数据
     */
    private void setRvRulesList() {
        // The rules are five fixed strings; the adapter gets them with the flag true.
        List<String> rulesList = new ArrayList<>();
        rulesList.add("好友扫描你分享的二维码，下载花小美App，并且在24小时后登录花小美，领取新人200元红包，就算邀请成功");
        rulesList.add("成功邀请的好友，在花小美每消费存入一笔，你的花小美钱包将获取好友存入金额的10%，奖励不设上限");
        rulesList.add("好友邀请关系一旦建立长期有效且不可更改，能为你持续带来收益");
        rulesList.add("禁止通过作弊手段骗取奖励，一经发现，将取消原有奖励并酌情处罚");
        rulesList.add("本活动的最终解释权归花小美所有");
        InvitingRulesAdapter mInvitingRulesAdapter = new InvitingRulesAdapter(rulesList, true);
        rvRulesList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the list does not run its own nested scroll handling.
        rvRulesList.setNestedScrollingEnabled(false);
        rvRulesList.setAdapter(mInvitingRulesAdapter);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both requests are repeated. Only the getInviteIndex callbacks finish the refresh, so the
        // animation stops whether or not the QR code request returns.
        getInviteIndex();
        getHighQrCode();
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Despite its name, this ends the refresh animation. Every outcome of getInviteIndex calls it.
     */
    public void showProgressBar() {
        refreshLayout.finishRefresh();
    }

    /**
     * 获取 邀请好友金额
     */
    private void getInviteIndex() {
        mInviteManagerModel.getInviteIndex(ApiConstants.invite_index, new OnMinePublicInterface<InviteManagerBean>() {
            @Override
            public void onSuccess(InviteManagerBean result) {
                // Any exception while filling the views is logged, not thrown. The line number
                // comes from stack element 1, the caller of onSuccess.
                try {
                    showProgressBar();
                    // Both values are shown with String.valueOf; for example, a count of 3 is
                    // displayed as "3".
                    tvInvitingFriendsPeopleCount.setText(String.valueOf(result.getCount()));//邀请好友人数
                    tvInvitingFriendsDepositAccount.setText(String.valueOf(result.getDeposit()));//邀请好友 存款总额
                } catch (Exception e) {
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
                }
            }

            @Override
            public void onError(String error) {
                // On error or failure the refresh ends and the earlier values stay on screen.
                showProgressBar();
            }

            @Override
            public void onFailure() {
                showProgressBar();
            }
        });
    }

    /**
     * 获取高清二维码
     */
    private void getHighQrCode() {
        mInviteManagerModel.getHighQrCode(ApiConstants.getHighQrcode, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String result) {
                //高分辨率二维码地址
                highQrCodeImageUrl = result;
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
