/*
 * Withdrawal screen. On every resume it shows the account held in App.alipay and requests the
 * balance through IncomeModel, writing it with a "元" suffix into the balance label. Choosing an
 * amount in a wheel dialog stores it in withdrawalsMoney and enables the commit button only when
 * the shown balance covers it; committing disables the button again and sends that amount. Tapping
 * the account row leads to phone binding, adding an account or managing it, depending on App.phone
 * and App.alipay.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.fragment.BindPhoneDialogFragment;
import com.pelrotra.zfand.ui.mine.fragment.ScreenWheelViewDialogFragment;
import com.pelrotra.zfand.ui.mine.model.IncomeModel;
import com.pelrotra.zfand.ui.mine.model.impl.IncomeModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.TextNumUtils;

/**
 * 提现
 */
@Route(path = "/app/mine/withdrawals")
public class WithdrawalsActivity extends BaseActivity {

    @BindView(R.id.tvWithdrawalsZfb)
    TextView tvWithdrawalsZfb;

    @BindView(R.id.tvWithdrawalsAmountOfCash)
    TextView tvWithdrawalsAmountOfCash;

    @BindView(R.id.tvWithdrawalsBalance)
    TextView tvWithdrawalsBalance;

    @BindView(R.id.tvWithdrawalsZfbReplace)
    TextView tvWithdrawalsZfbReplace;
    @BindView(R.id.tvWithdrawalsCommit)
    TextView tvWithdrawalsCommit;
    /**
     * A single Bundle from initView is reused for every launch, so keys put by earlier clicks are
     * still in it when later screens are started.
     */
    private Bundle bundle;

    public static void toWithdrawals() {
        ARouter.getInstance().build("/app/mine/withdrawals").navigation();
    }

    /**
     * Intent中区分跳转来源的键
     */
    public static String WITHDRAWALS_KEY = "Withdrawals";

    public static final int PHONE_INDEX = 200;
    public static final int ZFB_INDEX = 201;
    private IncomeModel mIncomeModel;
    /**
     * Stays empty until an amount is picked in the wheel dialog; it holds the picked text with "元"
     * removed and is the amount sent by onWithdrawals.
     */
    private String withdrawalsMoney = "";
    /**
     * Filled from the balance label's text with "元" removed, not from the server response
     * directly.
     */
    private String currentBalance;


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_withdrawals;
    }

    @Override
    public void initView() {
        bundle = new Bundle();
        mIncomeModel = new IncomeModelImpl();
    }

    /**
     * 获取当前余额
     */
    private void getBalance() {
        // The result arrives through the callback; onFailure does nothing, so the label keeps
        // whatever it showed before.
        mIncomeModel.getBalance(ApiConstants.fincl_balance, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String balance) {
                //获取到当前余额
                setBalance(balance);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so that a change to App.alipay made while another screen was
        // on top is shown here.
        setAlipay(App.alipay);
        getBalance();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(false, getString(R.string.module_fincl_withdrawals), getString(R.string.module_present_record), 0);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //最好对intent参数进行非空校验
        int key = intent.getIntExtra(WITHDRAWALS_KEY, -1);
        switch (key) {
            case ZFB_INDEX:
                setAlipay(App.alipay);
                break;
            default:
                break;
        }
    }


    /**
     * A null or empty account shows the grey bind prompt; any other value shows the replace prompt
     * in the main color.
     */
    private void setAlipay(String alipay) {
        tvWithdrawalsZfb.setText(alipay);
        if (TextUtils.isEmpty(alipay)) {
            tvWithdrawalsZfbReplace.setTextColor(setColor(R.color.color_7e7e7e));
            tvWithdrawalsZfbReplace.setText(R.string.module_fincl_withdrawals_bind);

        } else {
            tvWithdrawalsZfbReplace.setTextColor(setColor(R.color.main_color));
            tvWithdrawalsZfbReplace.setText(R.string.module_fincl_withdrawals_replace);
        }
    }


    @OnClick({R.id.tvTitleRightText, R.id.tvWithdrawalsCommit, R.id.llWithdrawalsZfb, R.id.tvWithdrawalsAmountOfCash})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.llWithdrawalsZfb:
                //绑定手机号
                if (TextUtils.isEmpty(App.phone)) {
                    openBindPhoneDialog();
                    return;
                }

                if (TextUtils.isEmpty(App.alipay)) {
                    //选择新增支付宝
                    bundle.putInt(CheckPhoneActivity.FIG, CheckPhoneActivity.ZFB_FIG);
                    ActivityUtils.startActivity(this, CheckPhoneActivity.class, bundle, false);
                } else {
                    //选择管理支付宝信息
                    bundle.putInt(MyZfbActivity.ZFB_TYPE, MyZfbActivity.ZFB_TYPE_MY);
                    ActivityUtils.startActivity(this, MyZfbActivity.class, bundle, false);
                }


                break;
            case R.id.tvWithdrawalsCommit:
                // When ClickFilterUtils.filter() returns true the click is dropped and no request
                // is sent.
                if (ClickFilterUtils.filter()) return;
                //申请提现
                onWithdrawals();
                break;
            case R.id.tvWithdrawalsAmountOfCash:
                //选择提现金额
                openPrelevare();
                break;

            case R.id.tvTitleRightText:
                //明细
                IncomeDetailActivity.toIncomeDetail(1);
                break;
            default:
                break;
        }
    }

    private void onWithdrawals() {
        // The button is disabled before the request, and none of the callbacks enable it again; it
        // becomes clickable only after a new amount is picked.
        isDisplay(false);
        mIncomeModel.onWithdrawals(ApiConstants.withdraw_cash, withdrawalsMoney, new OnMinePublicInterface<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 显示提示绑定手机号弹窗
     */
    private void openBindPhoneDialog() {
        // The callback is set after show; onBind adds the BIND_ZFB flag to the shared bundle,
        // starts BindPhoneActivity and closes the dialog.
        BindPhoneDialogFragment mBindPhoneDialogFragment = BindPhoneDialogFragment.newInstance();
        mBindPhoneDialogFragment.show(getFragmentManager(), "BindPhoneDialogFragment");
        mBindPhoneDialogFragment.setMySuccessInterface(new BindPhoneDialogFragment.BindPhoneInterface() {
            @Override
            public void onBind() {
                bundle.putInt(BindPhoneActivity.BIND_ZFB, BindPhoneActivity.zfb_fig);
                ActivityUtils.startActivity(WithdrawalsActivity.this, BindPhoneActivity.class, bundle, false);
                mBindPhoneDialogFragment.dismiss();
            }
        });
    }

    /**
     * @param balance 当前余额
     */
    private void setBalance(String balance) {
        // The label is whatever TextNumUtils.formatText returns, followed by "元". openPrelevare
        // strips "元" and parses the rest as a double, so the text must stay a number plus that
        // suffix.
        StringBuffer balanceStr = new StringBuffer();
        balanceStr.append(TextNumUtils.formatText(balance));
        balanceStr.append("元");
        tvWithdrawalsBalance.setText(balanceStr.toString());
    }

    /**
     * 选择提现金额
     */
    private void openPrelevare() {
        final ScreenWheelViewDialogFragment mScreenWheelViewDialogFragment = ScreenWheelViewDialogFragment.newInstance();
        toFragment(mScreenWheelViewDialogFragment, "ScreenWheelViewDialogFragment");
        mScreenWheelViewDialogFragment.setWheelViewTimeInterface(new ScreenWheelViewDialogFragment.ScreenWheelViewInterface() {

            @Override
            public void getDataStr(String dataStr) {
                // For example, picking "100元" shows "100元" on the amount label and stores "100" in
                // withdrawalsMoney.
                tvWithdrawalsAmountOfCash.setText(dataStr);
                withdrawalsMoney = dataStr.replace("元", "");
                currentBalance = tvWithdrawalsBalance.getText().toString().replace("元", "");
                // The commit button is enabled only when a balance has been shown and it covers
                // the chosen amount. Both texts are parsed with Double.parseDouble after "元" is
                // stripped, so a non-numeric label here throws.
                isDisplay(!TextUtils.isEmpty(currentBalance) && Double.parseDouble(currentBalance) >= Double.parseDouble(withdrawalsMoney));
                mScreenWheelViewDialogFragment.dismiss();
            }
        });
    }

    /**
     * true可点击提现，false不可点击
     */
    private void isDisplay(boolean isDisplay) {
        // Both the enabled state and the background change together, so the button's look always
        // matches whether it can be pressed.
        if (isDisplay) {
            //可点击
            tvWithdrawalsCommit.setEnabled(true);
            tvWithdrawalsCommit.setBackgroundResource(R.drawable.module_shape_bottom_tv_red_bg);
        } else {
            //不可点击
            tvWithdrawalsCommit.setEnabled(false);
            tvWithdrawalsCommit.setBackgroundResource(R.drawable.shape_shop_order_listbg_gray);
        }
    }

}
