/*
 * Tests signing in by WeChat and by phone with an SMS code. WeChat is faked: installWeChat makes
 * it present, the app's auth request is read back from the intent it starts, and wxReply hands a
 * response to WXEntryActivity as WeChat would. A sign-in counts when App.isLogin turns true and
 * the server finds a user for App.token.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;
import com.pelrotra.zfand.ui.mine.activity.PhoneLoginActivity;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends MineTestCase {

    @Test
    public void weChatLogIn() throws Exception {
        installWeChat();
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.rbtMy);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup();
        tap(login.get(), R.id.tvWxLogin);
        // Rebuilds the auth request from the extras the app passed to WeChat.
        SendAuth.Req req = new SendAuth.Req(nextStarted().getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "0a1b2c";
        // The response carries the request's state back, as WeChat does.
        resp.state = req.state;
        wxReply(resp, WXEntryActivity.class);
        waitFor(App::isLogin);
        // The server gave the user an open id of "wx_" followed by the code.
        assertEquals("wx_0a1b2c", server().users.byToken(App.token).wxOpenId);
        // LoginActivity is singleTask: the start WXEntryActivity makes reaches it as a new intent.
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // The login page takes the intent as a new intent and then opens the main page on its home
        // tab.
        login.newIntent(back);
        assertEquals(MainActivity.MAIN_INDEX_HOME, nextStarted().getIntExtra(MainActivity.MAIN_INDEX, -1));
    }

    @Test
    public void weChatMissingOrCancelledLeavesSignedOut() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login, R.id.tvWxLogin);
        // Before installWeChat the tap only shows the not-installed hint.
        assertEquals(login.getString(R.string.module_wx_not_installed_hint), toast());
        installWeChat();
        tap(login, R.id.tvWxLogin);
        // Drops the start of WeChat; only its reply matters here.
        nextStarted();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wxReply(resp, WXEntryActivity.class);
        // A cancelled auth shows the cancel toast and leaves the user signed out.
        assertEquals(login.getString(R.string.module_wx_login_cancel), toast());
        assertFalse(App.isLogin());
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        ConstantsUtils.IS_WAITING_REVIEW = true;
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login, R.id.tvPhoneLogin);
        PhoneLoginActivity page = opened(PhoneLoginActivity.class);
        type(page, R.id.etPhoneLogin, "13912345678");
        tap(page, R.id.tvPhoneLoginGetCode);
        // Waits for the server to issue a code to this phone, then types it as the user would.
        waitFor(() -> server().users.lastCode("13912345678") != null);
        type(page, R.id.etPhoneLoginCode, server().users.lastCode("13912345678"));
        tap(page, R.id.tvPhoneLogin);
        waitFor(App::isLogin);
        assertEquals("13912345678", server().users.byToken(App.token).phone);
        assertStarted(MainActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void wrongSmsCodeOrPhoneIsShownAndDoesNotLogIn() {
        PhoneLoginActivity page = start(PhoneLoginActivity.class, new Intent());
        // A seven-digit phone is refused by the server's format check.
        type(page, R.id.etPhoneLogin, "1391234");
        tap(page, R.id.tvPhoneLoginGetCode);
        waitFor(() -> "手机号格式错误".equals(toast()));
        // The get-code button stays enabled after the refusal.
        assertTrue(page.findViewById(R.id.tvPhoneLoginGetCode).isEnabled());
        type(page, R.id.etPhoneLogin, "13912345678");
        // A code the server never sent; the login is refused and the page stays open.
        type(page, R.id.etPhoneLoginCode, "000000");
        tap(page, R.id.tvPhoneLogin);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(App.isLogin());
        assertFalse(page.isFinishing());
    }
}
