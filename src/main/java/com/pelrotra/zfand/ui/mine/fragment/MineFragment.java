/*
 * Shows the user's own screen: ID, nickname, avatar, an animated balance, a partner marquee and
 * two icon grids, all filled from network results. initView creates both models, the scroll
 * listener, the grids and a broadcast receiver; onLazyLoad, each onResume while logged in, and
 * each pull-to-refresh then call getMy and getBalance. getMy answers through this fragment's
 * onSuccess, onError and onFailure, which all end the refresh animation, while the balance returns
 * through an anonymous callback. Clicks lead to in-app routes or web pages, and the static review
 * flag in ConstantsUtils blocks partner navigation and hides the balance card.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseLazyFragment;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.activity.PartnerActivity;
import com.pelrotra.zfand.ui.mine.activity.UserInfoActivity;
import com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity;
import com.pelrotra.zfand.ui.mine.adapter.MineAdapter;
import com.pelrotra.zfand.ui.mine.model.IncomeModel;
import com.pelrotra.zfand.ui.mine.model.MineModel;
import com.pelrotra.zfand.ui.mine.model.impl.IncomeModelImpl;
import com.pelrotra.zfand.ui.mine.model.impl.MineModelImpl;
import com.pelrotra.zfand.utils.ClipboardManagerUtils;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.UserInfoUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.UPMarqueeView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseLazyFragment implements OnMinePublicInterface<UserInfoBean>, OnRefreshListener
        , NestedScrollView.OnScrollChangeListener {

    private static final String TAG = "MineFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsvMine)
    NestedScrollView nsvMine;
    @BindView(R.id.tvMineUserId)
    TextView tvMineUserId;      //用户ID
    @BindView(R.id.tvMineNickname)
    TextView tvMineNickname;    //昵称
    @BindView(R.id.tvMineBalance)
    RiseNumberTextView tvMineBalance;
    @BindView(R.id.ivMineHead)
    ImageView ivMineHead;
    @BindView(R.id.cvMineBalance)
    CardView cvMineBalance;
    @BindView(R.id.cvMinePersonalCenter)
    CardView cvMinePersonalCenter;
    @BindView(R.id.cvMineServiceCenter)
    CardView cvMineServiceCenter;
    @BindView(R.id.cvMinePartner)
    CardView cvMinePartner;
    @BindView(R.id.umvMinePartnerList)
    UPMarqueeView umvMinePartnerList;

    @BindView(R.id.rvPersonalCenter)
    RecyclerView rvPersonalCenter;
    @BindView(R.id.rvServiceCenter)
    RecyclerView rvServiceCenter;

    private MineModel mineModel;
    private IncomeModel mIncomeModel;
    /**
     * Set by each successful getMy result; until then it is null, and that is what the copy button
     * passes to the clipboard.
     */
    private String my_userid;

    /**
     * Reused across refreshes: setPartnerUPMarqueeView clears and refills it before handing it to
     * the marquee, and onDestroyView empties and drops it.
     */
    private List<View> minePartnerViews = new ArrayList<>();
    private MineAdapter mPersonalCenter;
    private MineAdapter mServiceCenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_mine_my;
    }

    @Override
    protected void initView(Bundle state) {
        // Both models must exist before onLazyLoad runs, since getMy and getBalance call them
        // directly.
        mineModel = new MineModelImpl();
        mIncomeModel = new IncomeModelImpl();
        nsvMine.setOnScrollChangeListener(this);
        initRefreshView();
        // Registered here with the activity and unregistered in onDestroyView, pairing one
        // registration with each view lifetime.
        registerWaitingReviewReceiver();
    }

    @Override
    protected void onLazyLoad() {
        getMy();
        getBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides the lazy first load, every return to this screen while logged in refetches
        // profile and balance; when logged out nothing is requested.
        if (App.isLogin()) {
            onLazyLoad();
        }
    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);

        mPersonalCenter = new MineAdapter();
        // Four columns per row, e.g. eight icons fill two rows; nested scrolling is off so the
        // grid scrolls with the outer NestedScrollView rather than on its own.
        rvPersonalCenter.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPersonalCenter.setNestedScrollingEnabled(false);
        rvPersonalCenter.setAdapter(mPersonalCenter);

        mServiceCenter = new MineAdapter();
        rvServiceCenter.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvServiceCenter.setNestedScrollingEnabled(false);
        rvServiceCenter.setAdapter(mServiceCenter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The gesture reruns the same two requests; the spinner stops when getMy reports back
        // through one of its three callbacks, not when the balance arrives.
        onLazyLoad();
    }

    /**
     * 获取我的
     */
    private void getMy() {
        mineModel.getMy(ApiConstants.mine_index, this);
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        // Only a successful balance updates the view; errors and failures are ignored and the
        // previous number stays shown.
        mIncomeModel.getBalance(ApiConstants.fincl_balance, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String result) {
                setBalance(result);
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @OnClick({R.id.ivMineHead, R.id.ivMinePartnerImage, R.id.ivMineSetting, R.id.tvMineWithdrawals, R.id.tvMineCopy})
    public void click(View v) {
        // ivMineHead falls through to ivMineSetting, so both open the user-info screen.
        switch (v.getId()) {
            //头像
            case R.id.ivMineHead:
            case R.id.ivMineSetting:
                UserInfoActivity.toUserInfo();
                break;
            case R.id.tvMineCopy:
                ClipboardManagerUtils.copy(getActivity(), my_userid);
                break;
            case R.id.tvMineWithdrawals:
                WithdrawalsActivity.toWithdrawals();
                break;
            case R.id.ivMinePartnerImage:
                // While the review flag is set, tapping the partner image does nothing.
                if(!ConstantsUtils.IS_WAITING_REVIEW) {
                    PartnerActivity.toPartner();
                }
                break;
        }
    }


    /**
     * 合伙人轮播
     */
    private void setPartnerUPMarqueeView(List<HomeBean.ZfPublicClass> minePartnerStr) {
        // A null or empty list, or a fragment without an activity, returns early and leaves the
        // marquee showing its previous views.
        if (minePartnerStr == null || minePartnerStr.size() <= 0 || getActivity() == null) {
            return;
        }

        minePartnerViews.clear();
        for (int i = 0; i < minePartnerStr.size(); i++) {
            final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final ConstraintLayout moreView = (ConstraintLayout) inflater.inflate(R.layout.module_include_up_marquee_mine_partner_view, null);
            RelativeLayout rlMinePartnerLayout = moreView.findViewById(R.id.rlMinePartnerLayout);
            TextView tvMinePartnerTitle1 = moreView.findViewById(R.id.tvMinePartnerTitle1);
            TextView tvMinePartnerTitle2 = moreView.findViewById(R.id.tvMinePartnerTitle2);
            ImageView ivMinePartnerImage = moreView.findViewById(R.id.ivMinePartnerImage);

            // The listener needs a final copy of the loop index and reads the item at click time
            // from the list passed in, so the i-th row opens the i-th item's path.
            final int finalI = i;
            rlMinePartnerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsUtils.IS_WAITING_REVIEW) {
                        if (!TextUtils.isEmpty(minePartnerStr.get(finalI).getPath())) {
                            getBaseActivity().toRouteActivity(minePartnerStr.get(finalI).getPath());
                        }
                    }
                }
            });

            // An empty title, subtitle or logo leaves the inflated layout's default text or image
            // in place.
            if (!TextUtils.isEmpty(minePartnerStr.get(i).getTitle())) {
                tvMinePartnerTitle1.setText(minePartnerStr.get(i).getTitle());
            }
            if (!TextUtils.isEmpty(minePartnerStr.get(i).getSubTitle())) {
                tvMinePartnerTitle2.setText(minePartnerStr.get(i).getSubTitle());
            }
            if (!TextUtils.isEmpty(minePartnerStr.get(i).getLogo())) {
                GlideLoadImageUtils.displayImage(ivMinePartnerImage, minePartnerStr.get(i).getLogo(), 1);
            }

            minePartnerViews.add(moreView);
        }

        umvMinePartnerList.setViews(minePartnerViews);
    }

    public void hideProgressBar() {
        // finishRefresh is posted through the base activity's handler, so it runs on that
        // handler's thread whichever thread the callback arrived on.
        getBaseActivity().mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onSuccess(UserInfoBean result) {
        try {
            // A detached fragment stops here, and one not yet added skips every update below
            // without error.
            if (isDetached()) {
                return;
            }

            if (isAdded()) {
                hideProgressBar();

                String my_nickname = result.getUser().getNickname();
                UserInfoUtils.getInstance(App.getAppContext()).saveUserNickName(my_nickname);
                tvMineNickname.setText(my_nickname);
                my_userid = result.getUser().getId();
                // For example, an id of 1024 shows as "ID:1024".
                tvMineUserId.setText("ID:" + my_userid);

                //头像
                String my_head = result.getUser().getPhoto();

                // A response arriving after the activity is destroyed skips the avatar load.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    GlideLoadImageUtils.displayRound(ivMineHead, my_head);
                }

                UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName(result.getUser().getFullname());
                UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(result.getUser().getPhone());
                UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay(result.getUser().getAlipay());

                //合伙人轮播
                setPartnerUPMarqueeView(result.getVipNews());
                //个人中心
                setPersonalCenter(result.getPersonalIcons());
                //服务中心
                setServiceCenter(result.getServiceIcons());
            }
        } catch (Exception e) {
            // Any exception in the update, such as a missing user object, is logged rather than
            // thrown; index 0 of a new Throwable's trace is this method, so index 1 records the
            // line in onSuccess's caller.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void setPersonalCenter(List<HomeBean.ZfPublicClass> result) {

        // Only a non-empty result from StringUtils.filterList shows the card; null or empty hides
        // the whole section.
        final List<HomeBean.ZfPublicClass> mData = StringUtils.filterList(result);

        if (mData != null && mData.size() > 0) {
            // addData is called on every refresh. It replaces the list, so the grid keeps its size.
            mPersonalCenter.addData(mData);
            // The listener captures this refresh's mData, so a click at position p opens the p-th
            // item of the latest list, and each refresh replaces the listener.
            mPersonalCenter.setOnItemClickListener(new MineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    toWebAndAct(mData.get(position));
                }
            });
            cvMinePersonalCenter.setVisibility(View.VISIBLE);
        } else {
            cvMinePersonalCenter.setVisibility(View.GONE);
        }

    }

    private void setServiceCenter(List<HomeBean.ZfPublicClass> result) {

        final List<HomeBean.ZfPublicClass> mData = StringUtils.filterList(result);

        if (mData != null && mData.size() > 0) {
            // Same flow as the personal-center grid, applied to the service icons and their card.
            mServiceCenter.addData(mData);
            mServiceCenter.setOnItemClickListener(new MineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    toWebAndAct(mData.get(position));
                }
            });
            cvMineServiceCenter.setVisibility(View.VISIBLE);
        } else {
            cvMineServiceCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // Both failure paths only stop the refresh animation; the views keep whatever the last
        // success set.
        hideProgressBar();
    }

    @Override
    public void onFailure() {
        hideProgressBar();
    }

    private void toWebAndAct(HomeBean.ZfPublicClass result) {
        // A null item, an empty path or action -1 does nothing.
        if(result == null
                || TextUtils.isEmpty(result.getPath())
                || result.getAction() == -1) {
            return;
        }

        String url = result.getPath();
        // Action 0 opens an in-app route; any other value, e.g. 1 or 2, opens the path as a web
        // page.
        if(result.getAction() ==0) {
            getBaseActivity().toRouteActivity(url);
        } else {
            WebH5Activity.toWebH5(url);
        }
    }

    private void setBalance(String balance) {
        // Parses the text as a float, e.g. "12.50" becomes 12.5, and starts the rise animation
        // toward that value.
        tvMineBalance.withNumber(Float.valueOf(String.valueOf(balance)), false).start();
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Pull-to-refresh is on only at the very top; at scrollY 120 it is off, so a downward drag
        // scrolls the content instead.
        refreshLayout.setEnabled(scrollY == 0);
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Ignores the intent's contents and reads the static review flag at receive time: cleared
        // shows the balance card, set hides it.
        @Override
        public void onReceive(Context context, Intent intent) {
            //(审核中)
            if (!ConstantsUtils.IS_WAITING_REVIEW) {
                cvMineBalance.setVisibility(View.VISIBLE);
            } else {
                cvMineBalance.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 注册(审核中)广播
     */
    private void registerWaitingReviewReceiver() {
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter("waiting_review_receiver");
            getActivity().registerReceiver(mReceiver, filter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GlideLoadImageUtils.pauseRequests(getActivity().getApplicationContext());
        if (minePartnerViews != null) {
            minePartnerViews.clear();
            minePartnerViews = null;
        }

        try {
            // Nulling mReceiver after unregistering stops a later call from unregistering it
            // again; any exception from unregistering is swallowed.
            if (mReceiver != null) {
                getActivity().unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        } catch (Exception e) {

        }
    }
}
