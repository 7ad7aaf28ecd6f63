/*
 * Drives ConfirmOrderActivity from opening to payment against the server. Each test signs in,
 * opens the page with a one-line purchase and waits for the line to load. Picking an address and
 * submitting then creates an order on the server. The payment result comes back either as a WeChat
 * answer delivered through WXPayEntryActivity or from PayTask's set answer. Assertions read the
 * page's texts, the latest toast, and the server's order status and stock.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ShkBuyBean;
import com.pelrotra.zfand.ui.brand.activity.ConfirmOrderActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import shop.ShkApi;
import shop.Users;

/**
 * Confirming an order with an address, submitting it, and paying with WeChat
 * or Alipay.
 */
public class ConfirmOrderActivityTest extends BrandTestCase {

    /**
     * Set by openConfirm: the signed-in user whose orders and addresses the tests read.
     */
    private Users.User user;

    /** Confirm-order page for two white M shirts, as buying them at once opens it. */
    private ConfirmOrderActivity openConfirm() {
        user = signIn();
        ShkBuyBean buy = new ShkBuyBean();
        buy.setExhibitionParkId("101");
        ShkBuyBean.ShkBuyItemBean item = new ShkBuyBean.ShkBuyItemBean();
        item.setPitemId("1001");
        item.setItemId("10011");
        item.setItemNum("2");
        // One line: item 10011 of product 1001, quantity 2, in park 101.
        buy.setItemList(Collections.singletonList(item));
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class,
                new Intent().putExtra("goodOrderJson", StringUtils.getBuyJson(buy).toString()));
        RecyclerView lines = (RecyclerView) confirm.findViewById(R.id.rvConfirmOrderChild);
        // The line count reaches 1 only after the server's answer has been bound to the list.
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        return confirm;
    }

    /** Taps submit after a pause: the page drops a second tap within a second. */
    private void submit(ConfirmOrderActivity confirm) throws InterruptedException {
        Thread.sleep(1000);
        tap(confirm.findViewById(R.id.tvConfirmOrderBuy));
    }

    /** Submits the order and waits until the page listens for WeChat's answer to its payment. */
    private ShkApi.Order submitForWeChat(ConfirmOrderActivity confirm) throws InterruptedException {
        submit(confirm);
        Intent answer = new Intent(WXPayEntryActivity.PAY_ACTION_RECEIVER);
        // Only once this receiver is registered would a broadcast answer reach the page.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(answer));
        // The first of the user's orders is taken as the one just submitted.
        return shk().orders(user).get(0);
    }

    @Test
    public void orderIsMadeAndPaidWithWeChat() throws Exception {
        ConfirmOrderActivity confirm = openConfirm();
        assertEquals("¥118.00", ((TextView) confirm.findViewById(R.id.tvConfirmOrderSumPrice)).getText().toString());
        assertEquals("夏日服饰馆", ((TextView) confirm.findViewById(R.id.tvConfirmOrderName)).getText().toString());
        pickAddress(confirm, addAddress(user, "张三"));
        assertEquals("张三 13800138000", ((TextView) confirm.findViewById(R.id.tvConfirmOrderContacts)).getText().toString());

        ShkApi.Order order = submitForWeChat(confirm);
        // Status "1" is the order before payment; stock has already dropped at submit, before any
        // payment.
        assertEquals("1", order.status);
        assertEquals("118.00", order.totalPrice);
        assertEquals("张三", order.receiverName);
        assertEquals(3, shk().item("1001").skus.get(0).inventory);

        // The server records the payment before the app hears of it; the order then reads "2".
        shk().payNotified(order.code);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // With errCode 0 the page shows its success toast, closes, and the server has the order as
        // "2".
        wxReply(paid, WXPayEntryActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertEquals("2", shk().order(order.id).status);
    }

    @Test
    public void cancelledWeChatPayLeavesTheOrderUnpaid() throws Exception {
        ConfirmOrderActivity confirm = openConfirm();
        pickAddress(confirm, addAddress(user, "李四"));
        ShkApi.Order order = submitForWeChat(confirm);
        PayResp cancelled = new PayResp();
        // With errCode -2 the page shows its cancel toast and the order stays "1".
        cancelled.errCode = -2;
        wxReply(cancelled, WXPayEntryActivity.class);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shk().order(order.id).status);
    }

    @Test
    public void alipayChoiceStartsAlipayAndLeavesTheOrderUnpaid() throws Exception {
        ConfirmOrderActivity confirm = openConfirm();
        pickAddress(confirm, addAddress(user, "王五"));
        tap(confirm.findViewById(R.id.rbtConfirmOrderZfb));
        submit(confirm);
        // With no answer set, PayTask's result leads to the cancel toast; the server has still
        // been asked for an Alipay payment.
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", shk().orders(user).get(0).status);
        assertTrue(server().log.stream().anyMatch(call -> call.startsWith("/shk/pay ") && call.contains("payType=ALIPAY")));
        // An answer the page takes as paid. It is cleared in finally, so a failed wait leaves no
        // answer behind.
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        try {
            submit(confirm);
            waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.setAnswer(null);
        }
    }

    @Test
    public void orderNeedsAnAddressAndStock() throws Exception {
        ConfirmOrderActivity confirm = openConfirm();
        // The toast is checked without waiting, because the page checks for an address itself
        // before submitting.
        submit(confirm);
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        pickAddress(confirm, addAddress(user, "赵六"));
        // Stock is set below the 2 ordered, so the order is refused and none is stored.
        shk().item("1001").skus.get(0).inventory = 1;
        submit(confirm);
        waitFor(() -> "纯棉短袖T恤库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shk().orders(user).isEmpty());
    }

    @Test
    public void leavingAsksFirst() {
        ConfirmOrderActivity confirm = openConfirm();
        // A back press asks first instead of closing; the looper pass lets the dialog fragment
        // show.
        confirm.onBackPressed();
        waitFor(() -> true);
        Dialog dialog = ((DialogFragment) confirm.getFragmentManager().findFragmentByTag("FriendlyWindowDialogFragment")).getDialog();
        tap(dialog.findViewById(R.id.tvFriendlyWindowStay));
        assertTrue(!confirm.isFinishing());
        confirm.onBackPressed();
        waitFor(() -> true);
        // Found again, because the second back press shows the dialog anew.
        dialog = ((DialogFragment) confirm.getFragmentManager().findFragmentByTag("FriendlyWindowDialogFragment")).getDialog();
        tap(dialog.findViewById(R.id.tvFriendlyWindowLeave));
        assertTrue(confirm.isFinishing());
    }
}
