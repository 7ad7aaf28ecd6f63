package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.activity.UserInfoActivity;
import com.pelrotra.zfand.ui.mine.fragment.MineFragment;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import shop.Users;

public class RedEnvelopesTest extends MineTestCase {

    @Test
    public void newUserRedEnvelopeOnHomeIsReceivedIntoTheBalance() {
        Users.User user = signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> main.getFragmentManager().findFragmentByTag("RedEnvelopesDialogFragment") != null);
        settle();
        dialogTap(R.id.ivRedEnvelopesBtn);
        waitFor(() -> "领取成功，5.00元已存入余额".equals(toast()));
        assertEquals(5.0, user.balance, 0);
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
        waitFor(() -> user.balance == 5.0);
        page.openRedEnvelopes();
        waitFor(() -> page.getString(R.string.module_red_envelopes_none).equals(toast()));
    }

    @Test
    public void orderRedEnvelopeIsSharedToWeChatFriends() throws Exception {
        installWeChat();
        signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.rbtMy);
        // The order lists open it through BaseFragment.openRedEnvelopes for an order with hasPsqhb 1.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineFragment) {
                ((MineFragment) page).openRedEnvelopes(1, "TB1001", "1");
            }
        }
        // A tap before the server's link arrived shares nothing.
        Intent[] toWeChat = new Intent[1];
        waitFor(() -> {
            dialogTap(R.id.ivFightRedEnvelopes);
            return (toWeChat[0] = nextStarted()) != null;
        });
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat[0].getExtras());
        assertEquals(WxShareUtils.WX_FIG, req.scene);
        assertEquals(mine().psqhbLinks.get("1:TB1001"), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
