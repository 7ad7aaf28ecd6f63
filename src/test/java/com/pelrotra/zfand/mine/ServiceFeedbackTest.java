/*
 * Checks the two service icons on the My tab, customer service and feedback. Both tests share one
 * path: sign in, open the My tab, wait for the service list to load, then click the icon at a
 * position. The customer-service test copies the WeChat account and finds WeChat missing. The
 * feedback test is refused below five characters and sent above.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.activity.CustomerServiceActivity;
import com.pelrotra.zfand.ui.mine.activity.FeedbackActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class ServiceFeedbackTest extends MineTestCase {

    /** The My tab, loaded, with a tap on its service icon at this position. */
    private MainActivity tapServiceIcon(int position) {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.rbtMy);
        RecyclerView icons = main.findViewById(R.id.rvServiceCenter);
        waitFor(() -> icons.getAdapter().getItemCount() == 3);
        item(icons, R.id.tvMineIconTitle, position).performClick();
        return main;
    }

    @Test
    public void customerServiceAccountIsCopiedForWeChat() {
        tapServiceIcon(0);
        CustomerServiceActivity page = opened(CustomerServiceActivity.class);
        RecyclerView list = page.findViewById(R.id.xrvDataLayout);
        waitFor(() -> texts(list, R.id.tvServiceText).size() == 2);
        assertEquals(Arrays.asList("微信号：zfand_kefu", "QQ号：800012345"), texts(list, R.id.tvServiceText));
        rows(list, R.id.tvServiceCopy).get(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the first row puts the bare account on the clipboard, without the "微信号：" label
        // that the row shows.
        assertEquals("zfand_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialogTap(R.id.tvGoWx);
        // No installWeChat() call was made in this test, so going to WeChat gives the
        // not-installed hint instead of starting it.
        assertEquals(page.getString(R.string.module_wx_not_installed_hint), toast());
    }

    @Test
    public void feedbackOfFiveCharactersIsSent() {
        tapServiceIcon(1);
        FeedbackActivity page = opened(FeedbackActivity.class);
        // The commit button stays disabled while the box is empty.
        assertFalse(page.findViewById(R.id.tvFeedbackCommit).isEnabled());
        type(page, R.id.etFeedbackContent, "太慢了");
        tap(page, R.id.tvFeedbackCommit);
        // "太慢了" is three characters, below the five required, so it is refused with the input hint
        // and nothing is sent.
        assertEquals(page.getString(R.string.module_mine_input5), toast());
        // "返利到账太慢了" has seven characters, which passes the check; the page then finishes after the
        // server accepts it.
        type(page, R.id.etFeedbackContent, "返利到账太慢了");
        tap(page, R.id.tvFeedbackCommit);
        waitFor(page::isFinishing);
        assertEquals("感谢您的反馈", toast());
        assertEquals(Collections.singletonList("返利到账太慢了"), mine().feedback);
        // Only the one accepted text reaches the server's feedback list; the refused
        // three-character try left nothing there and no log entry.
        assertTrue(mine().logs.isEmpty());
    }
}
