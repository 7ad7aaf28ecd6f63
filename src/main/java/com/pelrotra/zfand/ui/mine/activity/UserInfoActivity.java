/*
 * Shows the personal center: rows for avatar, nickname, id, phone binding, Taobao authorization,
 * address, version, cache size and user agreement, plus a logout button. initView labels the rows
 * and creates the models, and each onResume requests the profile with this activity as the
 * callback. onSuccess then fills the rows and saves the non-empty values through UserInfoUtils.
 * Row clicks go through click, which opens other screens, clears the image cache, or starts a
 * Taobao login or logout through AlibcLogin. A full logout asks for confirmation and calls the
 * logout API; on success it clears the stored user data and opens the home tab.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.fragment.AlibcLogOutDialogFragment;
import com.pelrotra.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.pelrotra.zfand.ui.mine.model.LogoutModel;
import com.pelrotra.zfand.ui.mine.model.UserInfoModel;
import com.pelrotra.zfand.ui.mine.model.impl.LogoutModelImpl;
import com.pelrotra.zfand.ui.mine.model.impl.UserInfoModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.UserInfoUtils;
import com.pelrotra.zfand.utils.VersionUtils;
import com.pelrotra.zfand.utils.glide.GlideCacheUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.linearlayout.UserInfoCanterView;

/**
 * 个人中心页面
 */
@Route(path = "/app/mine/user_info")
public class UserInfoActivity extends BaseActivity implements OnMinePublicInterface<UserInfoBean.UserData> {
    private static final String TAG = "UserInfoActivity--->";

    @BindView(R.id.apcvHead)
    UserInfoCanterView apcvHead;
    @BindView(R.id.apcvName)
    UserInfoCanterView apcvName;
    @BindView(R.id.apcvId)
    UserInfoCanterView apcvId;
    @BindView(R.id.apcvWxCode)
    UserInfoCanterView apcvWxCode;
    @BindView(R.id.apcvBindPhone)
    UserInfoCanterView apcvBindPhone;
    @BindView(R.id.apcvTbsq)
    UserInfoCanterView apcvTbsq;
    @BindView(R.id.apcvAddress)
    UserInfoCanterView apcvAddress;
    @BindView(R.id.apcvVersionUpdate)
    UserInfoCanterView apcvVersionUpdate;
    @BindView(R.id.apcvClearCache)
    UserInfoCanterView apcvClearCache;
    @BindView(R.id.apcvUserLicenseAgreement)
    UserInfoCanterView apcvUserLicenseAgreement;

    /**
     * userInfoModel is assigned only in setInitData, and getUserInfo uses it without a null check,
     * so setInitData must run before getUserInfo does; logout instead skips its request while
     * logoutModel is null.
     */
    private UserInfoModel userInfoModel;

    private LogoutModel logoutModel;

    public static void toUserInfo() {
        ARouter.getInstance().build("/app/mine/user_info").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_user_info;
    }

    @Override
    public void initView() {

        apcvHead.setTextName(getString(R.string.module_user_head), R.mipmap.ic_userinfo_head);
        apcvHead.isNextImage(false);
        apcvName.setTextName(getString(R.string.module_user_nickname), R.mipmap.ic_userinfo_nickname);
        apcvName.isNextImage(false);
        apcvName.setLine(false);

        apcvBindPhone.setTextName(getString(R.string.module_login_bind_phone),R.mipmap.ic_userinfo_phone);

        // The Taobao row is shown only when ConstantsUtils.IS_WAITING_REVIEW is false; it is still
        // labelled below either way.
        if(ConstantsUtils.IS_WAITING_REVIEW == false){
            apcvTbsq.setVisibility(View.VISIBLE);
        }else{
            apcvTbsq.setVisibility(View.GONE);
        }

        apcvTbsq.setTextName(getString(R.string.module_tbsq),R.mipmap.ic_userinfo_tb);
        // Starts from the nickname held in App.ali_nick; a successful aliLogin later replaces it
        // with the session's nick.
        apcvTbsq.setTextContent(App.ali_nick);
        apcvTbsq.setLine(false);

        apcvAddress.setTextName(getString(R.string.module_my_address), R.mipmap.ic_userinfo_address);

        apcvVersionUpdate.setTextName(getString(R.string.module_version_update), R.mipmap.ic_userinfo_update);


        apcvClearCache.setTextName(getString(R.string.module_clear_cache), R.mipmap.ic_userinfo_refresh);

        apcvUserLicenseAgreement.setTextName(getString(R.string.module_user_license_agreement), R.mipmap.ic_userinfo_agreement);
        apcvUserLicenseAgreement.setLine(false);

        // setInitData creates both models and fills the version and cache rows, so it runs after
        // the rows are labelled.
        setInitData();
        // When an Alibc session already exists, aliLogin is called again so the row is refreshed
        // from that session.
        if(AlibcLogin.getInstance().isLogin()){
            aliLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched on every resume, not only at creation, so coming back to this
        // screen reloads it.
        getUserInfo();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_personal_center));
    }

    private void getUserInfo() {
            // The response comes back through this activity's onSuccess, onError or onFailure; the
            // phone row is set from App.phone right away, and onSuccess does not touch it.
            userInfoModel.getUserInfo(ApiConstants.user_info, this);
            apcvBindPhone.setTextContent(App.phone);
    }

    private void setInitData() {
        userInfoModel = new UserInfoModelImpl();
        logoutModel = new LogoutModelImpl();
        // Shows "v" followed by the name from VersionUtils, for example 1.2.0 becomes v1.2.0.
        apcvVersionUpdate.setTextContent(getVersionName().toString());
        setCacheText(getCache());
    }

    private void setCacheText(String cache) {
        apcvClearCache.setTextContent(cache);
    }

    private StringBuffer getVersionName() {

        StringBuffer versionUpdate = new StringBuffer();
        versionUpdate.append("v");
        versionUpdate.append(VersionUtils.getInstance(this).getVersionName());
        return versionUpdate;
    }

    /**
     * 获取Glide缓存
     *
     * @return
     */
    private String getCache() {
        // Reads the size string from GlideCacheUtils with the application context, and the
        // clear-cache row shows it as returned.
        return GlideCacheUtils.getInstance().getCacheSize(App.getAppContext());
    }

    @OnClick({R.id.apcvAddress, R.id.apcvBindPhone, R.id.apcvClearCache, R.id.apcvTbsq, R.id.apcvUserLicenseAgreement,R.id.tvLoginOut})
    public void click(View v) {
        // Every clickable row shares this handler and is told apart by view id; an unknown id does
        // nothing.
        switch (v.getId()) {
            case R.id.apcvAddress:
                //地址
                ActivityUtils.startActivity(this, AddressActivity.class, null, false);
                break;
            case R.id.apcvBindPhone:
                // TextUtils.isEmpty is true for null or empty, so with no phone the user goes to
                // BindPhoneActivity; otherwise CheckPhoneActivity opens with FIG set to PHONE_FIG.
                if (TextUtils.isEmpty(App.phone)) {
                    ActivityUtils.startActivity(this, BindPhoneActivity.class, null, false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(CheckPhoneActivity.FIG, CheckPhoneActivity.PHONE_FIG);
                    ActivityUtils.startActivity(this, CheckPhoneActivity.class, bundle, false);
                }
                break;
            case R.id.apcvClearCache:
                clearCache();
                break;
            case R.id.apcvTbsq:
                // The Taobao row toggles: with an active session it asks to confirm logout,
                // otherwise it starts a login.
                if ( AlibcLogin.getInstance().isLogin()){
                    openAlibcLogOutDialog();
                }else{
                    aliLogin();
                }
                break;
            case R.id.apcvUserLicenseAgreement:
                WebH5Activity.toWebH5(ConstantsUtils.USER_AGREEMENT);
                break;
            case R.id.tvLoginOut:
                openLoginOutDialog();
                break;
            default:
                break;
        }
    }


    private void aliLogin() {

        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // showLogin reports back through the callback; only onSuccess changes the UI, reading nick
        // from the current session, while a failure is just logged.
        alibcLogin.showLogin(this, new AlibcLoginCallback() {

            @Override
            public void onSuccess() {

                Session tbResultSession  = AlibcLogin.getInstance().getSession();
                LogUtils.logi(TAG+"获取淘宝用户信息: "+tbResultSession);
                apcvTbsq.setTextContent(tbResultSession.nick);

            }

            @Override
            public void onFailure(int code, String msg) {

                //登录失败
                LogUtils.logi(TAG+"淘宝授权失败 "+msg +"--->"+ code);
            }
        });

    }


    private void aliLogout(){

        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // On success the Taobao row is blanked; on failure it keeps the old nick and the failure
        // is only logged.
        alibcLogin.logout(this, new LogoutCallback() {
            @Override
            public void onSuccess() {

                apcvTbsq.setTextContent("");

                LogUtils.logi(TAG+"淘宝授权退出成功");
            }

            @Override
            public void onFailure(int code, String msg) {

                LogUtils.logi(TAG+"淘宝授权退出失败");
            }
        });
    }


    private void clearCache() {
        GlideCacheUtils.getInstance().clearImageAllCache(App.getAppContext());
        // The label is set to a fixed 0.0M instead of reading the size again through getCache.
        setCacheText("0.0M");
    }

    /**
     * 显示淘宝退出
     */
    private void openAlibcLogOutDialog() {

        // The confirm listener is attached after show; on confirm the dialog is dismissed first
        // and then the Taobao logout starts.
        final AlibcLogOutDialogFragment mLoginOutDialogFragment = AlibcLogOutDialogFragment.newInstance();

        mLoginOutDialogFragment.show(getFragmentManager(), "LoginOutDialogFragment");

        mLoginOutDialogFragment.setMySuccessInterface(new AlibcLogOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();

                aliLogout();
            }
        });
    }

    /**
     * 显示退出登录
     */
    private void openLoginOutDialog() {
        // Same pattern as the Taobao dialog, but confirming runs the full account logout.
        final LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_check_out_logon));

        mLoginOutDialogFragment.show(getFragmentManager(), "LoginOutDialogFragment");

        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();

                logout();
            }
        });

    }

    private void logout() {

        // If logoutModel has not been created, the request is skipped with no message.
        if (logoutModel != null) {
            logoutModel.onLogout(ApiConstants.logout, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String result) {
                    // Local state is cleared only after the server reports success: the Taobao
                    // session is ended, the main screen is opened, and token, id, nickname, phone,
                    // Alipay and full name are each saved as empty strings. onError and onFailure
                    // leave everything as it was.
                    aliLogout();
                    toMainZgand();
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserToken("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserId("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserNickName("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay("");
                    UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName("");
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

    private void toMainZgand() {

        Bundle bundle = new Bundle();
        // Picks the home tab of MainActivity through the MAIN_INDEX extra.
        bundle.putInt(MainActivity.MAIN_INDEX,MainActivity.MAIN_INDEX_HOME);
        ActivityUtils.startMainActivity(this, MainActivity.class, bundle, true);
    }

    @Override
    protected void onDestroy() {
        // Ends the Alibc trade SDK and pauses Glide requests for the application context, then
        // lets the superclass finish.
        AlibcTradeSDK.destory();
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
        super.onDestroy();
    }

    /**
     * The SuppressLint covers isDestroyed below, which needs API 17.
     */
    @SuppressLint("NewApi")
    @Override
    public void onSuccess(UserInfoBean.UserData result) {

        // When the id or nickname is empty, the id row is blanked or the app name is shown
        // instead, and nothing is saved, so the stored value is kept.
        if(!TextUtils.isEmpty(result.getId())){
            apcvId.setTextContent(result.getId());
            UserInfoUtils.getInstance(App.getAppContext()).saveUserId(result.getId());
        }else{
            apcvId.setTextContent("");
        }

        if(!TextUtils.isEmpty(result.getNickname())){
            apcvName.setTextContent(result.getNickname());
            UserInfoUtils.getInstance(App.getAppContext()).saveUserNickName(result.getNickname());
        }else{
            apcvName.setTextContent(getString(R.string.app_name));
        }

        // The avatar is loaded only while the activity is alive, since the response can arrive
        // after it has been destroyed.
        if(!isDestroyed()){
            apcvHead.setHead(result.getPhoto());
        }


        // Full name, phone and Alipay are not shown here; each is saved only when non-empty, so an
        // empty field never overwrites a stored one.
        if(!TextUtils.isEmpty(result.getFullname())){
            UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName(result.getFullname());
        }

        if(!TextUtils.isEmpty(result.getPhone())){

            UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(result.getPhone());
        }

        if(!TextUtils.isEmpty(result.getAlipay())){
            UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay(result.getAlipay());
        }
    }

    /**
     * Errors are ignored, so the rows keep whatever they last showed.
     */
    @Override
    public void onError(String error) {

    }

    /**
     * Failures are ignored in the same way as errors.
     */
    @Override
    public void onFailure() {

    }


}
