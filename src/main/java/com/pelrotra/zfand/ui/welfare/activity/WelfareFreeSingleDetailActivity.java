/*
 * Shows one free-giveaway item. initView reads the item id from the launching intent's extras and
 * asks the model for its details, passing the activity as the callback. getAdsInfoSuccess switches
 * the screen between the ended and not-yet-started layouts, loads the image and title, and turns
 * the returned users into marquee pages of three with a count label. Tapping sign-up opens an
 * address dialog whose submission calls the model's join; joinSuccess closes that dialog and shows
 * a result dialog. The bundle and free_id read in initView are reused by join and by the
 * address-book shortcut.
 */
package com.pelrotra.zfand.ui.welfare.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.FreeSingleBean;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.ui.welfare.OnFreeSingleInterface;
import com.pelrotra.zfand.ui.welfare.fragment.FreeSingleAddressDialogFragment;
import com.pelrotra.zfand.ui.welfare.fragment.SignUpResultDialogFragment;
import com.pelrotra.zfand.ui.welfare.model.FreeSingleModel;
import com.pelrotra.zfand.ui.welfare.model.impl.FreeSingleModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.FormatUtils;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

public class WelfareFreeSingleDetailActivity extends BaseActivity implements OnFreeSingleInterface {
    /**
     * Extra key under which callers pass the item id; it is a static field that is not final.
     */
    public static String FREE_KEY = "free_key";
    @BindView(R.id.ivFreeSingleDetailImage)
    ImageView ivFreeSingleDetailImage;
    @BindView(R.id.llFreeSingleDetail)
    LinearLayout llFreeSingleDetail;
    @BindView(R.id.llWelfareFreeSingleBottom)
    LinearLayout llWelfareFreeSingleBottom;
    @BindView(R.id.rbFreeSingleDetail)
    RadioButton rbFreeSingleDetail;
    @BindView(R.id.tvFreeSingleDetailTitle)
    TextView tvFreeSingleDetailTitle;
    @BindView(R.id.tvSignUpTitleSize)
    TextView tvSignUpTitleSize;
    @BindView(R.id.umvSignUpList)
    UPMarqueeView umvSignUpList;
    /**
     * Kept from initView and reused, with a select flag added, as the extras for AddressActivity.
     */
    private Bundle bundle;
    private String free_id;
    /**
     * Set by getAdsInfoSuccess from the item status and read by click for the start/end button.
     */
    private boolean isEnd = false;
    private FreeSingleModel freeSingleModel;
    /**
     * Marquee pages built by setUPMarqueeView and handed to umvSignUpList after a details
     * response.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Users from the latest details response; created on first use in getAdsInfoSuccess.
     */
    private List<UserInfoBean.UserData> data;
    /**
     * Held so that joinSuccess can dismiss the address dialog after a successful sign-up.
     */
    private FreeSingleAddressDialogFragment mFreeSingleAddressDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_welfare_free_single;
    }

    @Override
    public void initView() {
        freeSingleModel = new FreeSingleModelImpl();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            free_id = bundle.getString(FREE_KEY);
            // The activity is the callback, so the result arrives in getAdsInfoSuccess; with no
            // extras, no details request is made.
            freeSingleModel.getAdsInfo(ApiConstants.product_info, free_id, this);
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, "", getString(R.string.module_welfare_my_sign_up), 0);
    }

    /**
     * All four ids share this handler through the binder, and v.getId() picks the action.
     */
    @OnClick({R.id.flRight, R.id.tvWelfareFreeSingleShareFriends, R.id.tvWelfareFreeSingle, R.id.rbFreeSingleDetail})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.flRight://打开已申请列表
                ActivityUtils.startActivity(this, WelfareMySignUpActivity.class, null, false);
                break;
            case R.id.tvWelfareFreeSingleShareFriends: //立即分享
                break;
            case R.id.tvWelfareFreeSingle: //立即报名
                openAddress();
                break;
            case R.id.rbFreeSingleDetail: //开始/结束
                if (isEnd) { //已结束

                }
                break;
        }
    }

    /**
     * Groups users into pages of three, inflating one layout per page. With 7 users, i takes 0, 3
     * and 6: the first two pages fill all three slots, and the last fills only slot 1 because 7 >
     * 8 and 7 > 7 are both false. data must be non-null, and each call appends to views without
     * clearing it.
     */
    private void setUPMarqueeView() {
        for (int i = 0; i < data.size(); i += 3) {
            // The root of the included layout is cast to ConstraintLayout, so that layout's root
            // must be one.
            ConstraintLayout moreView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.module_include_up_marquee_view, null);
            //设置滚动的单个布局
            ImageView imageHead1 = moreView.findViewById(R.id.ivUpMarqueeImageHead1);
            ImageView imageHead2 = moreView.findViewById(R.id.ivUpMarqueeImageHead2);
            ImageView imageHead3 = moreView.findViewById(R.id.ivUpMarqueeImageHead3);
            TextView tvUpMarqueName1 = moreView.findViewById(R.id.tvUpMarqueName1);
            TextView tvUpMarqueName2 = moreView.findViewById(R.id.tvUpMarqueName2);
            TextView tvUpMarqueName3 = moreView.findViewById(R.id.tvUpMarqueName3);
            TextView tvUpMarquePhone1 = moreView.findViewById(R.id.tvUpMarquePhone1);
            TextView tvUpMarquePhone2 = moreView.findViewById(R.id.tvUpMarquePhone2);
            TextView tvUpMarquePhone3 = moreView.findViewById(R.id.tvUpMarquePhone3);
            TextView tvUpMarqueDate1 = moreView.findViewById(R.id.tvUpMarqueDate1);
            TextView tvUpMarqueDate2 = moreView.findViewById(R.id.tvUpMarqueDate2);
            TextView tvUpMarqueDate3 = moreView.findViewById(R.id.tvUpMarqueDate3);
            moreView.findViewById(R.id.rlUpMarquee1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            moreView.findViewById(R.id.rlUpMarquee2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            moreView.findViewById(R.id.rlUpMarquee3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Slots 3 and 2 are filled only when the page has that many users; slot 1 always has
            // data.get(i) because the loop bound keeps i below size.
            if (data.size() > (i + 2)) {
                if (!TextUtils.isEmpty(data.get(i + 2).getNickname())) {
                    tvUpMarqueName3.setText(data.get(i + 2).getNickname());
                }
                if (!TextUtils.isEmpty(data.get(i + 2).getPhoto())) {
                    GlideLoadImageUtils.displayRound(imageHead3, data.get(i + 2).getPhoto());
                }
                // The phone text is always set through FormatUtils.phoneNum, while an empty name
                // or photo is skipped, so the layout's default stays.
                tvUpMarquePhone3.setText(FormatUtils.phoneNum(data.get(i + 2).getPhone()));
            }
            if (data.size() > (i + 1)) {
                if (!TextUtils.isEmpty(data.get(i + 1).getNickname())) {
                    tvUpMarqueName2.setText(data.get(i + 1).getNickname());
                }
                if (!TextUtils.isEmpty(data.get(i + 1).getPhoto())) {
                    GlideLoadImageUtils.displayRound(imageHead2, data.get(i + 1).getPhoto());
                }
                tvUpMarquePhone2.setText(FormatUtils.phoneNum(data.get(i + 1).getPhone()));
            }
            if (!TextUtils.isEmpty(data.get(i).getNickname())) {
                tvUpMarqueName1.setText(data.get(i).getNickname());
            }
            if (!TextUtils.isEmpty(data.get(i).getPhoto())) {
                GlideLoadImageUtils.displayRound(imageHead1, data.get(i).getPhoto());
            }
            tvUpMarquePhone1.setText(FormatUtils.phoneNum(data.get(i).getPhone()));
            views.add(moreView);
        }
    }

    @Override
    public void getAdsSuccess(List<FreeSingleBean> result) {

    }

    @Override
    public void getAdsInfoSuccess(FreeSingleBean result) {
        StringBuffer people = new StringBuffer();
        // In the ended case the button is unchecked and shows the next-round text, the ended panel
        // is shown and the bottom sign-up bar is hidden; the label prefix counts successful
        // claims.
        if ("2".equals(result.getStatus())) { //已结束
            rbFreeSingleDetail.setChecked(false);
            rbFreeSingleDetail.setText(R.string.module_welfare_next);
            llFreeSingleDetail.setVisibility(View.VISIBLE);
            llWelfareFreeSingleBottom.setVisibility(View.GONE);
            isEnd = true;
            people.append("成功领取人数");
        } else {
            // Any status other than "2" is treated as not yet started: the button is checked, the
            // ended panel is hidden and the sign-up bar is shown.
            rbFreeSingleDetail.setChecked(true);
            llFreeSingleDetail.setVisibility(View.GONE);
            llWelfareFreeSingleBottom.setVisibility(View.VISIBLE);
            // The start time is formatted as "yyyy.MM.dd  HH:mm", with two spaces before the hour,
            // and followed by a fixed suffix.
            rbFreeSingleDetail.setText(TimeUtils.formatData(result.getStartTime(), "yyyy.MM.dd  HH:mm") + " 后开始");
            isEnd = false;
            people.append("成功报名人数");
        }
        if (!TextUtils.isEmpty(result.getPic())) {
            GlideLoadImageUtils.displayBitmapImage(ivFreeSingleDetailImage, result.getPic());
        }
        if (!TextUtils.isEmpty(result.getTitle()))
            tvFreeSingleDetailTitle.setText(result.getTitle());
        if (data == null) {
            data = new ArrayList<>();
        }
        // Cleared before refilling so that data and the count reflect only this response.
        data.clear();
        data.addAll(result.getUsers());
        // The pages must be built before setViews passes them to the marquee.
        setUPMarqueeView();
        umvSignUpList.setViews(views);
        // The label becomes the prefix plus the user count in parentheses; for example, seven
        // users give the prefix followed by "(7人)".
        people.append("(");
        people.append(data.size());
        people.append("人)");
        tvSignUpTitleSize.setText(people.toString());
    }

    @Override
    public void getNextSuccess(String result) {

    }

    /**
     * Creates a new dialog on each tap and replaces the held reference; the callback is attached
     * after show().
     */
    private void openAddress() {
        mFreeSingleAddressDialogFragment = FreeSingleAddressDialogFragment.newInstance();
        mFreeSingleAddressDialogFragment.show(getFragmentManager(), "FreeSingleAddressDialogFragment");
        mFreeSingleAddressDialogFragment.setSignUpInterface(new FreeSingleAddressDialogFragment.SignUpInterface() {
            @Override
            public void toSignUp(String username, String phoneNumber, String address) {
                // The name, phone and address entered in the dialog go straight to join.
                join(username, phoneNumber, address);
            }

            @Override
            public void saveAddress() { //打开地址库
                // Changes the intent's extras bundle in place, so AddressActivity receives the
                // item id and the select flag together.
                bundle.putBoolean(AddressActivity.IS_SELECT_ADDRESS, true);
                ActivityUtils.startActivity(WelfareFreeSingleDetailActivity.this, AddressActivity.class, bundle, false);
            }
        });
    }

    /**
     * @param username    用户名
     * @param phoneNumber 手机号
     * @param address     接收地址
     */
    private void join(String username, String phoneNumber, String address) {
        if (freeSingleModel != null ) {
            // Reuses free_id from initView, and the model reports back to joinSuccess.
            freeSingleModel.join(ApiConstants.product_join, free_id, username, phoneNumber, address, "", this);
        }
    }

    /**
     * result is passed to the result dialog unchanged; the share callback compares it with "0".
     */
    @Override
    public void joinSuccess(String result) {
        if (mFreeSingleAddressDialogFragment != null) {
            mFreeSingleAddressDialogFragment.dismiss();
        }
        SignUpResultDialogFragment mSignUpResultDialogFragment = SignUpResultDialogFragment.newInstance(result);
        mSignUpResultDialogFragment.show(getFragmentManager(), "SignUpResultDialogFragment");
        mSignUpResultDialogFragment.setSignUpShareInterface(new SignUpResultDialogFragment.SignUpShareInterface() {
            @Override
            public void signUpShare() {
                if ("0".equals(result)) {

                }
            }
        });
    }

    @Override
    public void getJoinListSuccess(List<AddressListBean> result) {

    }

    @Override
    public void getJoinListError(String result) {

    }

    @Override
    public void getJoinListFail() {

    }
}
