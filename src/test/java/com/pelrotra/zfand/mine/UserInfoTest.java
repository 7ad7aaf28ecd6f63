/*
 * Walks the account page through its flows against the test server. It shows the account and
 * clears the image cache before logging out, and it authorises and unbinds Taobao through the
 * AlibcLogin double. It also binds a first phone and changes a bound phone, which needs codes sent
 * to both the old and the new number. Codes are read from the server once they have been sent, and
 * each test waits for the next screen or for the page to finish before checking state.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.activity.BindNewPhoneActivity;
import com.pelrotra.zfand.ui.mine.activity.BindPhoneActivity;
import com.pelrotra.zfand.ui.mine.activity.CheckPhoneActivity;
import com.pelrotra.zfand.ui.mine.activity.UserInfoActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import shop.Users;

public class UserInfoTest extends MineTestCase {

    @Test
    public void userInfoShowsAccountClearsTheCacheAndLogsOut() throws Exception {
        Users.User user = signIn();
        // The token is kept before logout because App.token does not keep it once the user logs
        // out, and the server check at the end needs it.
        String token = App.token;
        File pictures = new File(App.getAppContext().getCacheDir(), "image_manager_disk_cache");
        pictures.mkdirs();
        // 1536 × 1024 bytes is 1.5 MiB, which the cache row must show as "1.5M".
        Files.write(new File(pictures, "picture.0").toPath(), new byte[1536 * 1024]);
        UserInfoActivity page = start(UserInfoActivity.class, new Intent());
        waitFor(() -> user.id.equals(row(page, R.id.apcvId)));
        assertEquals(user.nickname, row(page, R.id.apcvName));
        assertEquals(user.phone, App.phone);
        assertEquals("1.5M", row(page, R.id.apcvClearCache));
        tap(page, R.id.apcvClearCache);
        // The row reads "0.0M" right after the tap, while the file's removal is only awaited
        // afterwards, so the shown size does not wait for the deletion.
        assertEquals("0.0M", row(page, R.id.apcvClearCache));
        waitFor(() -> !new File(pictures, "picture.0").exists());
        tap(page, R.id.tvLoginOut);
        dialogTap(R.id.tvLoginOutConfirm);
        waitFor(() -> !App.isLogin());
        // After logout the server no longer knows the old token, so logout reached the server too,
        // not just the app.
        assertNull(server().users.byToken(token));
        assertEquals("", App.phone);
        assertStarted(MainActivity.class);
    }

    @Test
    public void authoriseTaobaoThenUnbind() {
        signIn();
        UserInfoActivity page = start(UserInfoActivity.class, new Intent());
        // nextLogin is set before the tap so that the double's showLogin succeeds with this
        // nickname; without it the sign-in fails and the row stays empty.
        AlibcLogin.nextLogin = new Session();
        AlibcLogin.nextLogin.nick = "淘宝小张";
        tap(page, R.id.apcvTbsq);
        assertEquals("淘宝小张", row(page, R.id.apcvTbsq));
        // A second tap on an authorised row asks to unbind, and the confirm clears the nickname.
        tap(page, R.id.apcvTbsq);
        dialogTap(R.id.tvLoginOutConfirm);
        assertEquals("", row(page, R.id.apcvTbsq));
    }

    @Test
    public void bindPhoneFirstTime() {
        // A user signed in by WeChat is sent by the bind-phone row to BindPhoneActivity. The
        // phone-signed user in changePhoneWithCodesOfOldAndNew is sent to CheckPhoneActivity
        // instead.
        Users.User user = signInByWeChat();
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        tap(info, R.id.apcvBindPhone);
        BindPhoneActivity page = opened(BindPhoneActivity.class);
        type(page, R.id.etCheckLoginPhone, "13700001111");
        tap(page, R.id.tvCheckLoginPhoneGetCode);
        waitFor(() -> code("13700001111") != null);
        type(page, R.id.etCheckLoginPhoneCode, code("13700001111"));
        tap(page, R.id.tvCheckLoginPhoneLogin);
        waitFor(page::isFinishing);
        assertEquals("13700001111", user.phone);
        assertEquals("13700001111", App.phone);
    }

    @Test
    public void changePhoneWithCodesOfOldAndNew() {
        Users.User user = signIn();
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        // Waits until the page has loaded the phone into App.phone, because the row's next screen
        // and the number shown on it depend on it.
        waitFor(() -> user.phone.equals(App.phone));
        tap(info, R.id.apcvBindPhone);
        CheckPhoneActivity check = opened(CheckPhoneActivity.class);
        assertEquals(user.phone, text(check, R.id.tvVerifyingPhoneText));
        tap(check, R.id.tvVerifyingPhoneGetCode);
        waitFor(() -> code(user.phone) != null);
        type(check, R.id.etVerifyingPhoneCode, code(user.phone));
        tap(check, R.id.tvVerifyingPhoneNext);
        BindNewPhoneActivity page = opened(BindNewPhoneActivity.class);
        type(page, R.id.etBindPhoneText, "13600002222");
        tap(page, R.id.tvBindPhoneGetCode);
        waitFor(() -> code("13600002222") != null);
        type(page, R.id.etBindPhoneCode, code("13600002222"));
        tap(page, R.id.tvBindPhoneCommit);
        waitFor(page::isFinishing);
        // Finishing the new-phone page also finishes the check page under it, so the user does not
        // land back on the old-phone step.
        assertTrue(check.isFinishing());
        assertEquals("13600002222", user.phone);
    }

    @Test
    public void wrongOldPhoneCodeStopsTheChange() {
        Users.User user = signIn();
        // App.phone is set by hand because the check page is started directly here, without the
        // account page that would load it.
        App.phone = user.phone;
        Intent intent = new Intent().putExtra(CheckPhoneActivity.FIG, CheckPhoneActivity.PHONE_FIG);
        CheckPhoneActivity check = start(CheckPhoneActivity.class, intent);
        tap(check, R.id.tvVerifyingPhoneGetCode);
        waitFor(() -> code(user.phone) != null);
        // A six-digit code that is not the one sent must be refused.
        type(check, R.id.etVerifyingPhoneCode, "000000");
        tap(check, R.id.tvVerifyingPhoneNext);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code starts no next screen.
        assertNull(nextStarted());
    }
}
