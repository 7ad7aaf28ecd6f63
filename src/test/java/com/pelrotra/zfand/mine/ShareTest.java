/*
 * Checks the share page: saving the poster's QR picture and sharing it to WeChat Moments. WeChat
 * is installed and storage writing is granted before the page starts, so neither the save nor the
 * share is stopped by a missing app or permission prompt. The save is tapped only after the
 * server's log shows the QR request for this user.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.mine.activity.ShareActivity;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shop.Users;

public class ShareTest extends MineTestCase {

    @Test
    public void posterQrCodeIsSavedAndSharedToWeChatMoments() throws Exception {
        installWeChat();
        Users.User user = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity page = start(ShareActivity.class, new Intent());
        // The page shows the QR picture once the server gave its address.
        waitFor(() -> server().log.toString().contains("/pic/qrcode {user=" + user.id + "}"));
        // The title's right-hand text saves the picture; its success toast shows the write went
        // through.
        tap(page, R.id.tvTitleRightText);
        waitFor(() -> page.getString(R.string.module_mine_my_download_qrcode_success).equals(toast()));

        tap(page, R.id.ivSharePyq);
        // The share request is rebuilt from the started intent's extras; it must target Moments
        // and carry an image, not a web page.
        SendMessageToWX.Req req = new SendMessageToWX.Req(started().getExtras());
        assertEquals(WxShareUtils.WX_PYQ_FIG, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }
}
