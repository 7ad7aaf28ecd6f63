/*
 * Shows the partner screen in one of two layouts, chosen by the server's vip value. Non-members
 * get a scroll view with privileges, gift bags and an open-up button; members get a RecyclerView
 * of six inflated headers. initView creates the model and wires the listeners. initRefreshView
 * then builds the adapters, inflates the headers, styles both notice tickers and posts the first
 * partnerIndex request. Each successful response goes through setData, which switches the layout
 * and fills either the non-member or the member views, while pull-to-refresh and onNewIntent
 * repeat the request and onResume/onPause start and stop both tickers.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.PartnerBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.adapter.AutocracyAdapter;
import com.pelrotra.zfand.ui.mine.adapter.GiftBagAdapter;
import com.pelrotra.zfand.ui.mine.adapter.PartnerAdapter;
import com.pelrotra.zfand.ui.mine.fragment.GoWxDialogFragment;
import com.pelrotra.zfand.ui.mine.model.PartnerModel;
import com.pelrotra.zfand.ui.mine.model.impl.PartnerModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.VerticalTextView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path must match the one used in toPartner, which opens this screen through ARouter
 * with no extras.
 */
@Route(path = "/app/mine/vip")
public class PartnerActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {
    private static final String TAG = "PartnerActivity";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rvPartner)
    RecyclerView rvPartner;

    @BindView(R.id.nsvPartner)
    NestedScrollView nsvPartner;

    @BindView(R.id.tvOpenUp)
    TextView tvOpenUp;

    @BindView(R.id.tvPartnerNotice)
    VerticalTextView tvPartnerNotice;                           //提示公告
    /**
     * Copy of the notice ticker that lives in the first member header; tvPartnerNotice is the one
     * in the non-member layout, and both are styled, started and stopped together.
     */
    private VerticalTextView tvPartnerNoticeHead;                           //提示公告

    @BindView(R.id.tvPartnerAutocracyDescribe)
    TextView tvPartnerAutocracyDescribe;                        //专属特权

    /**
     * Privilege description inside the first member header; setAutocracyDescribe writes it
     * together with the bound tvPartnerAutocracyDescribe.
     */
    private TextView tvPartnerAutocracyDescribeHead;                 //专属特权

    @BindView(R.id.rvAutocracy)
    RecyclerView rvAutocracy;                                    //专属特权

    @BindView(R.id.rvPartnerGiftPackage)
    RecyclerView rvPartnerGiftPackage;                                    //礼包


    private GiftBagAdapter mGiftBagAdapter;                    //礼包adapter

    private ImageView ivPartnerHeadImage;               //用户头像
    private TextView tvPartnerNicName;                  //用户昵称
    private TextView tvPartnerLevel;                    //等级
    private RiseNumberTextView tvPartnerTotalIncome;               //总收益
    private TextView tvPartnerWDYXFS,//我的有效粉丝
            tvPartnerWDHHR;         //我的合伙人

    private TextView tvPartnerZGYS,                     //自购购物省
            tvPartnerFSTC,                      //粉丝贴ci
            tvPartnerFXYZ;                      //分销补贴


    private TextView tvPartnerTJJL;                        //有效粉丝返权益

    private TextView tvPartnerFSTJJL;                      //有效粉丝返现

    private TextView tvPartnerOrderCount;                 //预估订单量

    private TextView tvPartnerOrderNumber;               //预估订单笔数

    private TextView tvPartnerOrderEstimate;                                  //预估收益

    private TextView tvPartnerDirectFans;

    private TextView tvPartnerIndirectFans;

    @BindView(R.id.ivPartnerService)
    ImageView ivPartnerService;            //客服菜单


    private TextView tvPartnerWxNicName;                 //微信账户

    private PartnerModel mPartnerModel;
    /**
     * Privilege texts from the last response; item clicks in either privilege grid index into this
     * list by position.
     */
    private List<String> vipPower;                       //专属特权
    /**
     * Kept as a field and refilled on each non-member load because the open-up button passes this
     * same list to PartnerBuyActivity.
     */
    private List<PartnerBean.GiftBagData> giftBag = new ArrayList<>();             //礼包
    public static void toPartner() {
        ARouter.getInstance().build("/app/mine/vip").navigation();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        setUpCommonBackTooblBar(true, getString(R.string.module_partner));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_partner;
    }

    @Override
    public void initView() {
        // The model must exist before initRefreshView posts the first request that uses it.
        mPartnerModel = new PartnerModelImpl();
        tvOpenUp.setOnClickListener(this);
        ivPartnerService.setOnClickListener(this);
        initRefreshView();
    }

    /**
     * Any vip above zero shows the member list and hides the non-member scroll view, open-up
     * button and service icon, while zero or below does the reverse. For example, vip 1 shows
     * rvPartner and vip 0 shows nsvPartner.
     */
    private void isOpenUp(int vip) {
        if (vip > 0) {
            rvPartner.setVisibility(View.VISIBLE);
            nsvPartner.setVisibility(View.GONE);
            tvOpenUp.setVisibility(View.GONE);
            ivPartnerService.setVisibility(View.GONE);
        } else {
            rvPartner.setVisibility(View.GONE);
            nsvPartner.setVisibility(View.VISIBLE);
            tvOpenUp.setVisibility(View.VISIBLE);
            ivPartnerService.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after view binding and before setData, since it creates mGiftBagAdapter and assigns
     * every header view that setData and setTvSwitcher write.
     */
    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);//刷新
        AutocracyAdapter mAutocracyAdapter = new AutocracyAdapter();
        mAutocracyAdapter.setOnItemClickListener(new AutocracyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter is told the clicked position, and the shown text comes from vipPower
                // at that same position; a position past the end of the list throws and is logged
                // by the catch.
                mAutocracyAdapter.setPosition(position);
                try {
                    if (vipPower != null && vipPower.size() > 0) {
                        setAutocracyDescribe(vipPower.get(position));
                    }
                } catch (Exception e) {
                    // Any exception from the lookup or from setting text is logged under this
                    // class's TAG instead of escaping the click handler.
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());//异常信息，打印信息，错误代码行
                }
            }
        });
        rvAutocracy.setHasFixedSize(true);
        // Four columns for the privilege grid.
        rvAutocracy.setLayoutManager(new GridLayoutManager(this, 4));
        rvAutocracy.setAdapter(mAutocracyAdapter);

        mGiftBagAdapter = new GiftBagAdapter();
        rvPartnerGiftPackage.setHasFixedSize(true);
        rvPartnerGiftPackage.setLayoutManager(new LinearLayoutManager(this));
        rvPartnerGiftPackage.setAdapter(mGiftBagAdapter);



        // Headers are added in a fixed order, initLayout1 to initLayout6, and each one registers
        // its view with the matching addHeadView0 to addHeadView5.
        PartnerAdapter mPartnerAdapter = new PartnerAdapter();
        rvPartner.setAdapter(mPartnerAdapter);
        rvPartner.setHasFixedSize(true);
        rvPartner.setLayoutManager(new LinearLayoutManager(this));
        initLayout1(mPartnerAdapter);
        initLayout2(mPartnerAdapter);
        initLayout3(mPartnerAdapter);
        initLayout4(mPartnerAdapter);
        initLayout5(mPartnerAdapter);
        initLayout6(mPartnerAdapter);

        // setTvSwitcher reads tvPartnerNoticeHead, so it has to come after initLayout1 assigns it.
        setTvSwitcher();
        // Posting the first request to mHandler lets it run after the current main-thread work,
        // once the view setup above has finished.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                partnerIndex();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        partnerIndex();
    }

    /**
     * headView1
     *
     * @param mPartnerAdapter
     */
    private void initLayout1(PartnerAdapter mPartnerAdapter) {
        // Inflated with no parent, so the root's XML layout attributes are not applied at this
        // point.
        View view = LayoutInflater.from(this).inflate(R.layout.module_view_mine_partner1, null);
        tvPartnerNoticeHead = (VerticalTextView) view.findViewById(R.id.tvPartnerNotice);
        ivPartnerHeadImage = (ImageView) view.findViewById(R.id.ivPartnerHeadImage);
        tvPartnerNicName = (TextView) view.findViewById(R.id.tvPartnerNicName);
        tvPartnerLevel = (TextView) view.findViewById(R.id.tvPartnerLevel);
        tvPartnerTotalIncome = (RiseNumberTextView) view.findViewById(R.id.tvPartnerTotalIncome);
        tvPartnerWDYXFS = (TextView) view.findViewById(R.id.tvPartnerWDYXFS);
        tvPartnerWDHHR = (TextView) view.findViewById(R.id.tvPartnerWDHHR);
        LinearLayout tvPartnerInvitation = (LinearLayout) view.findViewById(R.id.tvPartnerInvitation);

        // This grid is a local variable, separate from the bound rvAutocracy field, and gets its
        // own adapter and click handling that mirror those in initRefreshView.
        RecyclerView rvAutocracy = (RecyclerView) view.findViewById(R.id.rvAutocracy);               //专属特权

        tvPartnerAutocracyDescribeHead = (TextView) view.findViewById(R.id.tvPartnerAutocracyDescribe);    //专属特权描述

        AutocracyAdapter mAutocracyAdapter = new AutocracyAdapter();
        mAutocracyAdapter.setOnItemClickListener(new AutocracyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mAutocracyAdapter.setPosition(position);
                try {
                    if (vipPower != null && vipPower.size() > 0) {
                        setAutocracyDescribe(vipPower.get(position));
                    }
                } catch (Exception e) {
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());//异常信息，打印信息，错误代码行
                }
            }
        });
        rvAutocracy.setAdapter(mAutocracyAdapter);
        rvAutocracy.setHasFixedSize(true);
        rvAutocracy.setLayoutManager(new GridLayoutManager(this, 4));
        tvPartnerInvitation.setOnClickListener(this);
        // This view becomes the first header of the member list.
        mPartnerAdapter.addHeadView0(view);
    }

    /**
     * Fills the member-layout ticker; a null or empty list hides it.
     */
    private void setNoticeListData1(List<String> noticeList) {
        if (noticeList != null && noticeList.size() > 0) {
            tvPartnerNoticeHead.setVisibility(View.VISIBLE);
            tvPartnerNoticeHead.setTextList(noticeList);
        } else {
            tvPartnerNoticeHead.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setNoticeListData1, applied to the non-member ticker.
     */
    private void setNoticeListData2(List<String> noticeList) {
        if (noticeList != null && noticeList.size() > 0) {
            tvPartnerNotice.setVisibility(View.VISIBLE);
            tvPartnerNotice.setTextList(noticeList);
        } else {
            tvPartnerNotice.setVisibility(View.GONE);
        }
    }

    private void setTvSwitcher() {
        //设置动画时的文字大小和颜色

        tvPartnerNoticeHead.setText(12, 0, Color.WHITE);
        //设置切换动画时间
        tvPartnerNoticeHead.setAnimTime(300);

        // Both tickers get the same text style and animation time, so they look alike in either
        // layout.
        tvPartnerNotice.setText(12, 0, Color.WHITE);
        tvPartnerNotice.setAnimTime(300);
    }

    /**
     * Called from onResume; each ticker is null-checked and given the same still time before
     * auto-scroll starts.
     */
    private void tvStartScroll() {
        if (tvPartnerNoticeHead != null) {
            tvPartnerNoticeHead.setTextStillTime(2000);
            tvPartnerNoticeHead.startAutoScroll();
        }
        if (tvPartnerNotice != null) {
            tvPartnerNotice.setTextStillTime(2000);
            tvPartnerNotice.startAutoScroll();
        }
    }

    /**
     * Called from onPause so that neither ticker keeps scrolling while the screen is not in front.
     */
    private void tvStopScroll() {
        if (tvPartnerNoticeHead != null) {
            tvPartnerNoticeHead.stopAutoScroll();
        }

        if (tvPartnerNotice != null) {
            tvPartnerNotice.stopAutoScroll();
        }
    }

    /**
     * Writes both description views, so the text matches whichever layout isOpenUp made visible.
     */
    private void setAutocracyDescribe(final CharSequence Autocracy) {
        tvPartnerAutocracyDescribeHead.setText(Autocracy);
        tvPartnerAutocracyDescribe.setText(Autocracy);
    }

    /**
     * headView2
     *
     * @param mPartnerAdapter
     */
    private void initLayout2(PartnerAdapter mPartnerAdapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.module_view_mine_partner2, null);
        tvPartnerZGYS = (TextView) view.findViewById(R.id.tvPartnerZGYS);
        tvPartnerFSTC = (TextView) view.findViewById(R.id.tvPartnerFSTC);
        tvPartnerFXYZ = (TextView) view.findViewById(R.id.tvPartnerFXYZ);

        mPartnerAdapter.addHeadView1(view);
    }

    /**
     * headView3
     *
     * @param mPartnerAdapter
     */
    private void initLayout3(PartnerAdapter mPartnerAdapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.module_view_mine_partner3, null);
        tvPartnerTJJL = (TextView) view.findViewById(R.id.tvPartnerTJJL);
        tvPartnerFSTJJL = (TextView) view.findViewById(R.id.tvPartnerFSTJJL);
        mPartnerAdapter.addHeadView2(view);
    }

    /**
     * headView4
     *
     * @param mPartnerAdapter
     */
    private void initLayout4(PartnerAdapter mPartnerAdapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.module_view_mine_partner4, null);
        tvPartnerOrderCount = (TextView) view.findViewById(R.id.tvPartnerOrderCount);
        tvPartnerOrderNumber = (TextView) view.findViewById(R.id.tvPartnerOrderNumber);
        tvPartnerOrderEstimate = (TextView) view.findViewById(R.id.tvPartnerOrderEstimate);
        mPartnerAdapter.addHeadView3(view);
    }

    /**
     * headView5
     *
     * @param mPartnerAdapter
     */
    private void initLayout5(PartnerAdapter mPartnerAdapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.module_view_mine_partner5, null);
        TextView tvPartnerQueryDetail = (TextView) view.findViewById(R.id.tvPartnerQueryDetail);
        tvPartnerDirectFans = (TextView) view.findViewById(R.id.tvPartnerDirectFans);
        tvPartnerIndirectFans = (TextView) view.findViewById(R.id.tvPartnerIndirectFans);

        // tvPartnerQueryDetail, tvPartnerCopy and tvPartnerInvitation react only through onClick
        // by id, so their ids must stay among the cases there.
        tvPartnerQueryDetail.setOnClickListener(this);

        mPartnerAdapter.addHeadView4(view);
    }

    /**
     * headView6
     *
     * @param mPartnerAdapter
     */
    private void initLayout6(PartnerAdapter mPartnerAdapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.module_view_mine_partner6, null);
        tvPartnerWxNicName = (TextView) view.findViewById(R.id.tvPartnerWxNicName);
        TextView tvPartnerCopy = (TextView) view.findViewById(R.id.tvPartnerCopy);
        tvPartnerCopy.setOnClickListener(this);
        mPartnerAdapter.addHeadView5(view);
    }


    /**
     * Contact text from the last successful load, shown in the sixth header and passed to the
     * dialog; before any load, it keeps this initial value.
     */
    private String copyService = "";
    @Override
    public void onClick(View v) {
        // Dispatches by view id for every view that registered this activity as its listener:
        // invitation, open-up, fan detail, service icon and copy button.
        switch (v.getId()) {
            case R.id.tvPartnerInvitation:
                ShareActivity.toShare();
                break;
            case R.id.tvOpenUp:
                // Passes the gift bags from the latest non-member load; before such a load, the
                // list is empty.
                PartnerBuyActivity.toPartnerBuy(giftBag);
                break;
            case R.id.tvPartnerQueryDetail:
                FansTeamActivity.toFansTeam();
                break;
            case R.id.ivPartnerService:
            // The service icon and the copy button open the same dialog.
            case R.id.tvPartnerCopy://复制粘贴板
                openGoWxDialogFragment(copyService);
                break;
        }
    }


    /**
     * Opens the dialog tagged GoWxDialogFragment.WX_TAG through the base class, handing it the
     * contact text.
     */
    private void openGoWxDialogFragment(String copyService) {
        openGoWxDialog(GoWxDialogFragment.WX_TAG,copyService);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        partnerIndex();
        // The refresh indicator is closed right after the request is started.
        refreshLayout.finishRefresh();
    }

    /**
     * 获取合伙人首页数据
     */
    private void partnerIndex() {
        // Only onSuccess acts; errors and failures leave the current screen as it is.
        mPartnerModel.partnerIndex(ApiConstants.partner_index, new OnMinePublicInterface<PartnerBean>() {
            @Override
            public void onSuccess(PartnerBean result) {
                setData(result);
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(PartnerBean result) {
        try {
            if (!isFinishing()) {
                isOpenUp(result.getVip());

                vipPower = result.getVipPower();
                setAutocracyDescribe(vipPower.get(0));
                copyService = result.getContact();
                tvPartnerWxNicName.setText(copyService);
                if (result.getVip() == 0) {                 //未开通会员
                    // Cleared before the refill so that repeated loads do not stack the same gift
                    // bags in the list sent to PartnerBuyActivity.
                    giftBag.clear();
                    giftBag.addAll(result.getGiftBag());
                    mGiftBagAdapter.addData(giftBag);       //添加礼包
                    setNoticeListData2(result.getNews());
                } else {
                    setNoticeListData1(result.getNews());
                    // Currency prefix placed in front of each formatted amount below.
                    String rmb = getString(R.string.module_brand_rmb);

                    // Avatar, nickname and the fixed level label are set only when the response
                    // has a user; the figures below are filled either way.
                    if (result.getUser() != null) {
                        GlideLoadImageUtils.displayRound(ivPartnerHeadImage, result.getUser().getPhoto());
                        tvPartnerNicName.setText(result.getUser().getNickname());
                        tvPartnerLevel.setText("合伙人");
                    }


                    // withNumber with false, followed by start, runs the RiseNumberTextView
                    // animation up to the total income.
                    tvPartnerTotalIncome.withNumber(Float.valueOf(result.getAllIncome()), false).start();
                    tvPartnerWDYXFS.setText(result.getValidFansCount());
                    tvPartnerWDHHR.setText(result.getVipFansCount());

                    tvPartnerZGYS.setText(rmb + TextNumUtils.formatText(result.getSelfSave()));
                    tvPartnerFSTC.setText(rmb + TextNumUtils.formatText(result.getFansSave()));
                    tvPartnerFXYZ.setText(rmb + TextNumUtils.formatText(result.getShareSave()));



                    tvPartnerTJJL.setText(rmb + TextNumUtils.formatText(result.getVipFansMoney()));
                    tvPartnerFSTJJL.setText(rmb + TextNumUtils.formatText(result.getValidFansMoney()));

                    String orderCountStr = getString(R.string.module_partner_order_count);
                    // String.replace swaps every literal "count" in the template. With an order
                    // count of "12", each "count" becomes "12" before the text is parsed as HTML.
                    orderCountStr = orderCountStr.replace("count",result.getOrderCount());

                    tvPartnerOrderCount.setText(Html.fromHtml(orderCountStr));//预估订单量
                    tvPartnerOrderNumber.setText(result.getUnsettleOrderCount());//预估订单笔数
                    tvPartnerOrderEstimate.setText(rmb + TextNumUtils.formatText(result.getUnsettleOwnFee()));//预估收益

                    tvPartnerDirectFans.setText(result.getReferrerCount());
                    tvPartnerIndirectFans.setText(result.getReferrer2Count());
                }
            }
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tickers start on every resume, including the first one.
        tvStartScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        tvStopScroll();
    }

}
