/*
 * Drives the red-envelope flows through the real screens against the test server. The flows are a
 * new user's envelope received from the home dialog into the balance, the notice once none is
 * left, and per-order envelopes whose money and count are read off the dialog and whose share goes
 * to WeChat. Each flow signs in, starts a screen, and waits for the dialog fragment by its tag
 * before tapping inside it, because the dialog is not there as soon as the screen starts.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.activity.UserInfoActivity;
import com.pelrotra.zfand.ui.mine.fragment.MineFragment;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import shop.ShkApi;
import shop.Users;
import shop.WelfareApi;

public class RedEnvelopesTest extends MineTestCase {

    @Test
    public void newUserRedEnvelopeOnHomeIsReceivedIntoTheBalance() {
        Users.User user = signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        // The dialog is looked up on the platform fragment manager, not the support one, so this
        // tag must match the one the dialog is shown with.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("RedEnvelopesDialogFragment") != null);
        settle();
        dialogTap(R.id.ivRedEnvelopesBtn);
        waitFor(() -> "领取成功，5.00元已存入余额".equals(toast()));
        // A balance of exactly 5.0 matches the amount named in the toast.
        assertEquals(5.0, user.balance, 0);
        // A second newUserHongbao call for the same user must now give an empty string, so the tap
        // on the dialog used the envelope up.
        assertEquals("", mine().newUserHongbao(user));
    }

    @Test
    public void noRedEnvelopeLeftIsToldOnTheDetailPages() {
        Users.User user = signIn();
        mine().newUserHongbao(user);
        UserInfoActivity page = start(UserInfoActivity.class, new Intent());
        page.openRedEnvelopes();
        waitFor(() -> page.getFragmentManager().findFragmentByTag("RedEnvelopesDialogFragment") != null);
        settle();
        dialogTap(R.id.ivRedEnvelopesBtn);
        // Waiting for the balance before opening again makes sure the second open happens after
        // the envelope was taken; otherwise it could still find one and never show the none toast.
        waitFor(() -> user.balance == 5.0);
        page.openRedEnvelopes();
        waitFor(() -> page.getString(R.string.module_red_envelopes_none).equals(toast()));
    }

    @Test
    public void orderRedEnvelopeIsSharedToWeChatFriends() throws Exception {
        installWeChat();
        Users.User user = signIn();
        // The dress order is a Taobao order of 99 on platform "1"; its envelope below must show
        // 9.90.
        WelfareApi.Order dress = server().api(WelfareApi.class).addOrder(user, WelfareApi.TBK, "淘宝连衣裙", 99, "1");
        ShkApi.Sku sku = server().api(ShkApi.class).items().get(0).skus.get(0);
        // An own-shop order of two units of the first sku, so its envelope money is twice that
        // sku's ownFee, and its share count is 2.
        ShkApi.Order shkOrder = server().api(ShkApi.class).placeOrder(user, new Users.Address(), sku.itemId, 2);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.rbtMy);
        // Each envelope carries its own order's rebate (an own-shop order's own fees), a share a piece.
        assertEquals(Arrays.asList("9.90", "1"), envelope(main, dress.id, "1"));
        dialogTap(R.id.ivFightRedEnvelopes);
        // The share request is rebuilt from the extras of the intent the dialog started, so its
        // scene and link can be checked.
        SendMessageToWX.Req req = new SendMessageToWX.Req(nextStarted().getExtras());
        assertEquals(WxShareUtils.WX_FIG, req.scene);
        // The link the server handed out is keyed by "platform:orderId", here "1:" and the dress
        // order's id.
        assertEquals(mine().psqhbLinks.get("1:" + dress.id), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The dialog is closed first because envelope() finds the dialog by tag; a dialog still
        // open would already hold the dress order's result and answer at once.
        dialogTap(R.id.ivFightRedEnvelopesClose);
        assertEquals(Arrays.asList(sku.ownFee.multiply(new BigDecimal(2)).toPlainString(), "2"), envelope(main, shkOrder.id, "4"));
    }

    /** Opens the envelope of the order, as the order lists do for one with hasPsqhb 1: its money and count, once they arrived. */
    private List<String> envelope(MainActivity main, String orderId, String platform) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineFragment) {
                ((MineFragment) page).openRedEnvelopes(1, orderId, platform);
            }
        }
        // Runs the queued main-looper work so the dialog's fragment transaction is committed
        // before it is looked up by tag; without it the lookup gives null.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment dialog = main.getFragmentManager().findFragmentByTag("FightRedEnvelopesDialogFragment");
        // The dialog's result field is filled only when the server's answer has arrived, so the
        // test waits on it and reads it by reflection.
        waitFor(() -> ReflectionHelpers.getField(dialog, "result") != null);
        RedEnvelopesBean.RedEnvelopesData data = ReflectionHelpers.<RedEnvelopesBean>getField(dialog, "result").getPsqhb();
        return Arrays.asList(data.getMoney(), data.getCount());
    }
}
