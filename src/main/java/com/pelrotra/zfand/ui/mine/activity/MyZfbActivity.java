/*
 * Shows the stored Alipay account and full name and, according to a mode number read from the
 * intent extras, either only displays them or lets the user edit and submit them. In display mode
 * the button opens phone verification. That screen comes back through onNewIntent with a code and
 * a new mode, which turns on editing. Submitting checks that both fields are non-empty, then
 * passes them with the code to the model. The model answers through onSuccess or onError, and
 * success also closes the verification and bind-phone screens.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.BindPhoneZfbModel;
import com.pelrotra.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.AppManager;
import com.pelrotra.zfand.utils.KeyBordUtils;

/**
 * @des 我的支付宝的管理页面
 */
public class MyZfbActivity extends BaseActivity implements OnMinePublicInterface<String> {
    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_my_zfb;
    }

    public static String PHONE_CODE="phone_code";
    public static String ZFB_TYPE="zfb_type";
    /**
     * These mode values are compared with zfb_type. If the extra is missing, getInt gives 0, which
     * matches none of them.
     */
    public static int ZFB_TYPE_MY=111;
    public static int ZFB_TYPE_UPDATE=222;
    public static int ZFB_TYPE_BIND=333;

    @BindView(R.id.etAcctMyZfbUpdateZfb)
    EditText etAcctMyZfbUpdateZfb;
    @BindView(R.id.etAcctMyZfbUpdateName)
    EditText etAcctMyZfbUpdateName;
    @BindView(R.id.tvAcctMyZfbUpdate)
    TextView tvAcctMyZfbUpdate;
    private int zfb_type;
    /**
     * This code stays null unless the intent carries it, and it is sent unchanged to the bind
     * request.
     */
    private String vcode;
    private BindPhoneZfbModel bindPhoneZfbModel;

    @Override
    public void initView() {
        bindPhoneZfbModel=new BindPhoneZfbModelImpl();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            vcode = bundle.getString(PHONE_CODE);
            zfb_type = bundle.getInt(ZFB_TYPE);
        }
        // The saved account and name are shown in every mode, so editing starts from the current
        // values.
        etAcctMyZfbUpdateZfb.setText(App.alipay);
        etAcctMyZfbUpdateName.setText(App.fullname);
    }

    @Override
    public void initToolBar() {
        // With zfb_type 0 no branch matches, so no toolbar title is set here.
        if(zfb_type==ZFB_TYPE_MY){
            setUpCommonBackTooblBar(getString(R.string.module_my_zfb));
        }else if(zfb_type==ZFB_TYPE_UPDATE){
            // startEdit already sets the update title, so in bind mode the following call replaces
            // it with the bind title.
            startEdit();
            setUpCommonBackTooblBar(getString(R.string.module_my_update_zfb));
        }else if(zfb_type==ZFB_TYPE_BIND){
            startEdit();
            setUpCommonBackTooblBar(getString(R.string.module_my_bind_zfb));
        }
    }

    @OnClick({R.id.tvAcctMyZfbUpdate})
    public void click(View view){
        switch (view.getId()){
            case R.id.tvAcctMyZfbUpdate://修改
                // Only the two edit modes submit. Display mode and an unset mode (0) go to phone
                // verification instead.
                if(zfb_type==ZFB_TYPE_UPDATE||zfb_type==ZFB_TYPE_BIND){
                    String zfb = etAcctMyZfbUpdateZfb.getText().toString();
                    String fullname = etAcctMyZfbUpdateName.getText().toString();
                    // The account is checked before the name, so only one toast appears per tap.
                    // isEmpty does not trim, so a field holding only spaces passes.
                    if(TextUtils.isEmpty(zfb)){
                        ToastUtils.show(getString(R.string.module_input_alipay));
                    }else if(TextUtils.isEmpty(fullname)){
                        ToastUtils.show(getString(R.string.module_input_fullname));
                    }else {
                        bindZfb(zfb,fullname,vcode);
                    }
                }else {
                    Bundle bundle=new Bundle();
                    // The flag tells CheckPhoneActivity which flow to continue, which returns
                    // here (singleTask) through onNewIntent with a code.
                    bundle.putInt(CheckPhoneActivity.FIG,CheckPhoneActivity.ZFB_FIG);
                    ActivityUtils.startActivity(MyZfbActivity.this, CheckPhoneActivity.class,bundle, false);
                }
                break;
        }
    }

    private void bindZfb(String zfb, String fullname, String code) {
        if(bindPhoneZfbModel!=null){
            bindPhoneZfbModel.bindZfb(ApiConstants.bindAlipay,zfb,fullname,code,this);
        }
    }

    private void startEdit() {
        setUpCommonBackTooblBar(getString(R.string.module_my_update_zfb));
        KeyBordUtils.popSoftKeyboard(etAcctMyZfbUpdateZfb,true);
        tvAcctMyZfbUpdate.setBackgroundResource(R.drawable.module_shape_bottom_tv_red_bg);
        tvAcctMyZfbUpdate.setText(R.string.module_mine_commit);
        // This moves the cursor to the end of the prefilled account. For example, a 10-character
        // account puts the selection at 10.
        etAcctMyZfbUpdateZfb.setSelection(etAcctMyZfbUpdateZfb.getText().length());
        etAcctMyZfbUpdateZfb.setEnabled(true);
        etAcctMyZfbUpdateName.setEnabled(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle=intent.getExtras();
        if(bundle!=null){
            vcode = bundle.getString(PHONE_CODE);
            // The mode and code from the returning intent replace the ones read in initView, and
            // editing is turned on whether or not extras came back.
            zfb_type = bundle.getInt(ZFB_TYPE);
        }
        startEdit();
    }

    @Override
    public void finish() {
        // The soft keyboard is closed here, after the activity has been asked to finish, for every
        // way this screen closes.
        super.finish();
        KeyBordUtils.closeSoftkeyboard(this);
    }

    @Override
    public void onSuccess(String s) {
        // Every mode other than update, including bind, shows the bind-success message.
        if(zfb_type==ZFB_TYPE_UPDATE){
            ToastUtils.show("支付宝修改成功");
        }else {
            ToastUtils.show("支付宝绑定成功");
        }
        // Both verification screens are finished so that the back stack does not return to them
        // after a successful save.
        AppManager.getAppManager().finishActivity(CheckPhoneActivity.class);
        AppManager.getAppManager().finishActivity(BindPhoneActivity.class);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onFailure() {

    }
}
