/*
 * Login screen offering wx login through an SDK auth request or phone login, with an agreement
 * checkbox that enables or disables both buttons. It keeps the main-screen index it was opened
 * with in main_index. The back key, the back icon or a new intent delivered to this instance
 * either finish the screen or open the main screen at a tab picked from that index. A new intent
 * carrying LOGIN_KEY set to 997 always leads to the home tab.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.utils.ConstantsUtils;

/**
 * <p>
 * the home login for activity
 * Router path /app/login
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity {
    /**
     * Extra key read in onNewIntent to pick where to go next.
     */
    public static String LOGIN_KEY = "login_key";
    /**
     * Fallback for main_index when the starting intent has no MAIN_INDEX extra.
     */
    public static int DEFAULT_INDEX = -1;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.tvWxLogin)
    TextView tvWxLogin;
    @BindView(R.id.tvPhoneLogin)
    TextView tvPhoneLogin;
    @BindView(R.id.ckLoginAgreement)
    CheckBox ckLoginAgreement;
    /**
     * Read once in initView; toFinish and onNewIntent both use it to choose between finishing and
     * opening the main screen.
     */
    private int main_index;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_login;
    }

    @Override
    public void initView() {
        // 登录之前，主界面的index
        main_index = getIntent().getIntExtra(MainActivity.MAIN_INDEX, DEFAULT_INDEX);
        // 是否微信登录
        isWxLogin();
        // Checked gives both buttons the normal background and enables them; unchecked grays and
        // disables them and shows a toast.
        ckLoginAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    tvWxLogin.setBackgroundResource(R.drawable.module_mine_shape_login_bg);
                    tvWxLogin.setEnabled(true);
                    tvPhoneLogin.setBackgroundResource(R.drawable.module_mine_shape_login_bg);
                    tvPhoneLogin.setEnabled(true);
                } else {
                    tvWxLogin.setBackgroundResource(R.drawable.module_mine_shape_login_gray_bg);
                    tvWxLogin.setEnabled(false);
                    tvPhoneLogin.setBackgroundResource(R.drawable.module_mine_shape_login_gray_bg);
                    tvPhoneLogin.setEnabled(false);
                    ToastUtils.show(getString(R.string.module_agree_user_agreement));
                }
            }
        });
    }

    @Override
    public void initToolBar() {
        // Sets up a back toolbar with an empty title; the back icon's listener is replaced just
        // below.
        setUpCommonBackTooblBar(true, "");
        // The back icon goes through toFinish, so it may open the main screen instead of simply
        // closing.
        ivLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toFinish();
            }
        });
    }

    /**
     * 是否微信登录
     */
    private void isWxLogin() {
        // Phone login is shown and enabled only when IS_WAITING_REVIEW is true; INVISIBLE still
        // keeps its space in the layout.
        if (!ConstantsUtils.IS_WAITING_REVIEW) {
            tvPhoneLogin.setVisibility(View.INVISIBLE);
            tvPhoneLogin.setEnabled(false);
        } else {
            tvPhoneLogin.setVisibility(View.VISIBLE);
            tvPhoneLogin.setEnabled(true);
        }
    }

    @OnClick({R.id.tvPhoneLogin, R.id.tvWxLogin, R.id.tvLoginAgreement})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvWxLogin:
                // 微信登录
                wxLogin();
                break;
            case R.id.tvPhoneLogin:
                // 手机号快捷登录
                phoneLogin();
                break;
            case R.id.tvLoginAgreement:
                // 打开用户协议
                WebH5Activity.toWebH5(ConstantsUtils.USER_AGREEMENT);
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // isWXAppInstalled=安装了微信，true已安装;否则false
        if (App.api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Scope and state are sent with the auth request; its answer is not handled in this
            // class.
            req.scope = "snsapi_userinfo";//比如：微信登录则只需要填 req.scope = "snsapi_userinfo"
            req.state = "snsapi_home_login";
            App.api.sendReq(req);
        } else {
            ToastUtils.show(getString(R.string.module_wx_not_installed_hint));
        }
    }

    /**
     * 手机号快捷登录
     */
    private void phoneLogin() {
        PhoneLoginActivity.toPhoneLogin();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Gives -1 when the new intent has no LOGIN_KEY extra.
        int mIndex = intent.getIntExtra(LOGIN_KEY, -1);
        // 997 is checked before main_index, so it leads to the home tab whatever screen opened the
        // login.
        if (mIndex == 997) {
            toMain(MainActivity.MAIN_INDEX_HOME);
        } else if (main_index == MainActivity.DETAIL_FIG) {
            finish();
        } else {
            // Each listed tab index reopens the main screen on that same tab; the home index and
            // any other value go to the home tab.
            switch (main_index) {
                case MainActivity.MAIN_INDEX_WELFARE:
                    toMain(MainActivity.MAIN_INDEX_WELFARE);
                    break;
                case MainActivity.MAIN_INDEX_MAKE_MONEY:
                    toMain(MainActivity.MAIN_INDEX_MAKE_MONEY);
                    break;
                case MainActivity.MAIN_INDEX_ORDER:
                    toMain(MainActivity.MAIN_INDEX_ORDER);
                    break;
                case MainActivity.MAIN_INDEX_MY:
                    toMain(MainActivity.MAIN_INDEX_MY);
                    break;
                case MainActivity.MAIN_INDEX_BRAND:
                    toMain(MainActivity.MAIN_INDEX_BRAND);
                    break;
                case MainActivity.MAIN_INDEX_HOME:
                default:
                    toMain(MainActivity.MAIN_INDEX_HOME);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs toFinish, and because super is skipped the default back handling does
        // not start from this key press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toFinish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    private void toFinish() {
        // Same choice as onNewIntent: DETAIL_FIG just closes, any other index opens the home tab.
        if (main_index == MainActivity.DETAIL_FIG) {
            finish();
        } else {
            toMain(MainActivity.MAIN_INDEX_HOME);
        }
    }
}
