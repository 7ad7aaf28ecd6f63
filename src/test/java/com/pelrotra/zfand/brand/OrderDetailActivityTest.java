/*
 * Drives the order detail page against the fake shop server. Each test places an order through
 * shk() and moves it to a status on the server, then opens the page by the order id and waits for
 * the pay state text before acting. Taps are checked through started intents, toasts, the
 * clipboard and the server's order records. The user field is set by order(), so order() must run
 * before any step that reads it.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.brand.activity.AfterSaleActivity;
import com.pelrotra.zfand.ui.brand.activity.OrderDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shop.ShkApi;
import shop.Users;

/**
 * An order's detail page with the actions of its status, and its after-sale button.
 */
public class OrderDetailActivityTest extends BrandTestCase {

    /**
     * Null until order() runs. Later steps reuse it to add a second address or to list the user's
     * orders.
     */
    private Users.User user;

    /** A signed-in user's unpaid order of two white M shirts. */
    private ShkApi.Order order() throws Exception {
        user = signIn();
        // Two of SKU 10011 give the ¥118.00 total asserted later, so the unit price is ¥59.00.
        return shk().placeOrder(user, addAddress(user, "张三"), "10011", 2);
    }

    private OrderDetailActivity openDetail(ShkApi.Order order, String stateText) {
        // The page gets only the order id under order_detail_key and loads the rest itself.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_detail_key", order.id));
        TextView state = (TextView) detail.findViewById(R.id.tvOrderDetailPayStateText);
        // The state text is the sign that the order has loaded. If the expected text is wrong, the
        // wait keeps going instead of the test failing at once.
        waitFor(() -> stateText.equals(state.getText().toString()));
        return detail;
    }

    /**
     * Casts without checking, so the id must belong to a TextView.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void paidOrderShowsItsDeliveryAndGetsAnotherAddress() throws Exception {
        ShkApi.Order order = order();
        // The payment is marked on the server before the page opens, so the page loads in the paid
        // state.
        shk().payNotified(order.code);
        // The second address is added after the order is placed, so the order still names the
        // first receiver.
        Users.Address office = addAddress(user, "李四");
        OrderDetailActivity detail = openDetail(order, "买家已付款");
        assertEquals("收货人:张三", text(detail, R.id.tvOrderDetailAddressName));
        assertEquals("¥118.00", text(detail, R.id.tvOrderDetailTotalPrice));
        assertEquals("订单编号：" + order.orderNo, text(detail, R.id.tvOrderDetailId));
        // While the order is unshipped, the goods row's state line shows the delivery promise
        // instead of tracking.
        View goods = row((RecyclerView) detail.findViewById(R.id.rvOrderDetailGoodsList), 0);
        assertEquals("下单后3天发货，请耐心等待...", ((TextView) goods.findViewById(R.id.tvShkOrderChildState)).getText().toString());

        tap(detail.findViewById(R.id.tvOrderShkUpdateAddress));
        Intent picker = nextStarted();
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        Bundle bundle = new Bundle();
        // A Gson round trip turns the server's address into the app's AddressListBean by matching
        // field names, the form the picker returns.
        bundle.putSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT, new Gson().fromJson(new Gson().toJson(office), AddressListBean.class));
        // Delivers the picker's answer as a RESULT_OK intent, with the bean packed in a Bundle
        // under RESULT_KEY.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AddressActivity.RESULT_KEY, bundle));
        waitFor(() -> text(detail, R.id.tvOrderDetailAddressName).equals("收货人:李四"));

        tap(detail.findViewById(R.id.tvOrderDetailBrandRefund));
        // The started intent is built into a real AfterSaleActivity only to check its title.
        AfterSaleActivity afterSale = Robolectric.buildActivity(AfterSaleActivity.class, nextStarted()).setup().get();
        assertEquals("退款/售后", text(afterSale, R.id.tvTitleCenterTitle));
        // The logistics row leads to the same after-sale page.
        tap(detail.findViewById(R.id.rlOrderDetailLogistic));
        assertEquals(AfterSaleActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shippedOrderCopiesItsTrackingNumber() throws Exception {
        ShkApi.Order order = order();
        shk().payNotified(order.code);
        // Shipping adds the carrier and the tracking number, but the page's state text stays the
        // paid one.
        shk().ship(order.code, "顺丰速运", "SF1234567890");
        OrderDetailActivity detail = openDetail(order, "买家已付款");
        // Once the order is shipped, cancel is hidden even though the state text has not changed.
        assertEquals(View.GONE, detail.findViewById(R.id.tvOrderShkCancel).getVisibility());
        View goods = row((RecyclerView) detail.findViewById(R.id.rvOrderDetailGoodsList), 0);
        // Carrier and tracking number are joined by four spaces. The copy button below puts only
        // the number on the clipboard.
        assertEquals("顺丰速运    SF1234567890", ((TextView) goods.findViewById(R.id.tvShkOrderChildState)).getText().toString());
        tap(goods.findViewById(R.id.tvShkOrderChildCopy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void orderPaidOnItsPageIsCancelledAndDeleted() throws Exception {
        ShkApi.Order order = order();
        OrderDetailActivity detail = openDetail(order, "等待买家付款");
        tap(detail.findViewById(R.id.tvOrderShkPay));
        // The page registers a receiver for the pay answer. A reply sent before the receiver
        // exists would be lost.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(WXPayEntryActivity.PAY_ACTION_RECEIVER)));
        // Expects exactly one /shk/pay call, carrying the order code and the WEIXIN pay type.
        assertEquals(1, calls("/shk/pay", "code=" + order.code, "payType=WEIXIN"));
        // The server must see the payment before the reply, since the status is read as "2" right
        // after it.
        shk().payNotified(order.code);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wxReply(paid, WXPayEntryActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", shk().order(order.id).status);
        // The page is reopened so that it reloads the order and shows its paid actions.
        detail.finish();
        detail = openDetail(order, "买家已付款");
        tap(detail.findViewById(R.id.tvOrderShkCancel));
        // Cancelling asks for confirmation in a dialog fragment tagged LoginOutDialogFragment, and
        // its confirm view carries out the action.
        tap(((DialogFragment) detail.getFragmentManager().findFragmentByTag("LoginOutDialogFragment")).getDialog().findViewById(R.id.tvLoginOutConfirm));
        // A copy of detail that the lambdas below can capture, since detail itself was reassigned.
        OrderDetailActivity closed = detail;
        waitFor(() -> text(closed, R.id.tvOrderDetailPayStateText).equals("交易关闭"));
        tap(closed.findViewById(R.id.tvOrderShkDelete));
        tap(((DialogFragment) closed.getFragmentManager().findFragmentByTag("LoginOutDialogFragment")).getDialog().findViewById(R.id.tvLoginOutConfirm));
        // Deleting finishes the page after its toast. The server then holds no orders for the
        // user.
        waitFor(closed::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shk().orders(user).isEmpty());
    }

    @Test
    public void payTimeOutClosesTheOrderOnScreen() throws Exception {
        ShkApi.Order order = order();
        openDetail(order, "等待买家付款").finish();
        // Sets a deadline three seconds ahead on the order record. The page opened before this is
        // discarded, and a fresh one is opened to read the new deadline.
        order.timeOut = System.currentTimeMillis() + 3000;
        OrderDetailActivity detail = openDetail(order, "等待买家付款");
        // Both clocks must pass the deadline: the real clock, which timeOut is measured against,
        // and the main looper's clock, which runs the page's posted work.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> text(detail, R.id.tvOrderDetailPayStateText).equals("交易关闭"));
        // After the close by timeout, the first SKU of item 1001 has a stock of 5.
        assertEquals(5, shk().item("1001").skus.get(0).inventory);
    }
}
