/*
 * Drives the own-shop order list inside the main page's order tab. The fields hold the signed-in
 * user, the first address and the main activity across helpers. order() signs in once and reuses
 * them for every order, openOrders() starts the main page and switches to the own-shop list, and
 * orders() picks a status tab of the pager and waits for its count. Each test then changes orders
 * on the fake server or through the list, and checks rows, toasts, dialogs, started intents and
 * server records.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.brand.activity.OrderDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import shop.ShkApi;
import shop.Users;

/**
 * The own-shop orders on the order tab: status tabs, paying, cancelling, deleting and
 * changing the address from the list, and an order's red envelope.
 */
public class ShkOrderChildFragmentTest extends BrandTestCase {

    private Users.User user;
    private Users.Address home;
    private MainActivity main;

    /** Signs in and places an unpaid order of the SKU. */
    private ShkApi.Order order(String itemId) throws Exception {
        // Only the first order signs in and adds the address, so every order in a test has the
        // same user and receiver.
        if (user == null) {
            user = signIn();
            home = addAddress(user, "张三");
        }
        // Each order is for one unit of the SKU.
        return shk().placeOrder(user, home, itemId, 1);
    }

    /** The order tab of the main page showing the own-shop orders. */
    private void openOrders() {
        main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rbtOrder));
        // Both taps are needed: first the order tab, then its own-shop switch.
        tap(main.findViewById(R.id.tvOrderShk));
    }

    /** The order list of a status tab, once it shows the count of orders. */
    private RecyclerView orders(int tab, int count) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.vpOrder);
        pager.setCurrentItem(tab);
        // The layout pass lets the pager build the chosen page, so its fragment view can be read
        // next.
        layOut(main.getWindow().getDecorView());
        // The page is taken through the adapter's fragment, since every tab uses the same
        // RecyclerView id.
        View page = ((OrderTabAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.xrvDataLayout);
        // Waits for an exact count. A tab that should stay empty is given 0.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private void confirmDialog() {
        // Cancel and delete both confirm through a dialog fragment with this tag, shown on the
        // main page.
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("LoginOutDialogFragment");
        tap(dialog.getDialog().findViewById(R.id.tvLoginOutConfirm));
    }

    @Test
    public void statusTabsListTheirOrdersAndOpenDetails() throws Exception {
        ShkApi.Order unpaid = order("10011");
        ShkApi.Order paid = order("10041");
        // The paid order was placed second and shows as row 0, with its hall, its ¥129.00 total
        // and the to-ship state.
        shk().payNotified(paid.code);
        openOrders();
        RecyclerView all = orders(0, 2);
        View newest = row(all, 0);
        assertEquals("厨房好物馆", ((TextView) newest.findViewById(R.id.tvOrderShkName)).getText().toString());
        assertEquals("合计¥129.00", ((TextView) newest.findViewById(R.id.tvOrderShkSum)).getText().toString());
        assertEquals("待发货", ((TextView) newest.findViewById(R.id.tvOrderShkPayState)).getText().toString());
        // A paid order can still be cancelled, while the older unpaid order in row 1 offers pay.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tvOrderShkCancel).getVisibility());
        assertEquals(View.VISIBLE, row(all, 1).findViewById(R.id.tvOrderShkPay).getVisibility());
        // Tab 1 lists only the unpaid order, and its row opens the detail page with the order id.
        RecyclerView toPay = orders(1, 1);
        tap(row(toPay, 0).findViewById(R.id.rlOrderShk));
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid.id, detail.getStringExtra("order_detail_key"));
    }

    @Test
    public void unpaidOrderIsPaidFromTheList() throws Exception {
        ShkApi.Order unpaid = order("10011");
        openOrders();
        tap(row(orders(0, 1), 0).findViewById(R.id.tvOrderShkPay));
        Intent answer = new Intent(WXPayEntryActivity.PAY_ACTION_RECEIVER);
        // The pay answer can only be taken once the page has registered for it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(answer));
        // The server log entry for /shk/pay must name this order's code.
        assertTrue(server().log.stream().anyMatch(call -> call.startsWith("/shk/pay ") && call.contains(unpaid.code)));
        // The payment is marked on the server before the reply, so the status read afterwards is
        // "2".
        shk().payNotified(unpaid.code);
        PayResp paid = new PayResp();
        wxReply(paid, WXPayEntryActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", shk().order(unpaid.id).status);
    }

    @Test
    public void paidOrderIsCancelledThenDeleted() throws Exception {
        ShkApi.Order paid = order("10041");
        shk().payNotified(paid.code);
        openOrders();
        tap(row(orders(0, 1), 0).findViewById(R.id.tvOrderShkCancel));
        confirmDialog();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling moves the order to status 5 and leaves the stock of item 1004's first SKU at
        // 8.
        assertEquals("5", shk().order(paid.id).status);
        assertEquals(8, shk().item("1004").skus.get(0).inventory);

        RecyclerView all = orders(0, 1);
        // The row is redrawn with a delete button after the cancel, and the wait covers that
        // refresh.
        waitFor(() -> row(all, 0).findViewById(R.id.tvOrderShkDelete).getVisibility() == View.VISIBLE);
        tap(row(all, 0).findViewById(R.id.tvOrderShkDelete));
        confirmDialog();
        waitFor(() -> all.getAdapter().getItemCount() == 0);
        assertTrue(shk().orders(user).isEmpty());
        // The empty view sits two parents above the list, in the page layout.
        View empty = ((View) all.getParent().getParent()).findViewById(R.id.mEmptyLayoutView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void paidOrderGetsAnotherAddress() throws Exception {
        ShkApi.Order paid = order("10041");
        shk().payNotified(paid.code);
        Users.Address office = addAddress(user, "李四");
        openOrders();
        tap(row(orders(0, 1), 0).findViewById(R.id.tvOrderShkUpdateAddress));
        Intent picker = nextStarted();
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT, new Gson().fromJson(new Gson().toJson(office), AddressListBean.class));
        // The picker's answer goes to the main activity, which hosts the list fragment, as a
        // RESULT_OK intent with the bean in a Bundle under RESULT_KEY.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AddressActivity.RESULT_KEY, bundle));
        waitFor(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's order now names the receiver of the second address.
        assertEquals("李四", shk().order(paid.id).receiverName);
    }

    @Test
    public void paidOrdersOfferTheirRedEnvelopes() throws Exception {
        ShkApi.Order first = order("10041");
        shk().payNotified(first.code);
        ShkApi.Order shared = order("10051");
        shk().payNotified(shared.code);
        // its red envelope has been sent before
        shared.hasPsqhb = 2;
        openOrders();
        RecyclerView all = orders(0, 2);
        // Row 1 is the first order, placed earlier. Its badge opens the red envelope dialog.
        tap(row(all, 1).findViewById(R.id.ivOrderShkRedEnvelopes));
        assertNotNull(main.getFragmentManager().findFragmentByTag("FightRedEnvelopesDialogFragment"));
        View badge = row(all, 0).findViewById(R.id.ivOrderShkRedEnvelopes);
        assertEquals(View.VISIBLE, badge.getVisibility());
        tap(badge);
        // The web page starts some time after the tap, so the started intent is read inside the
        // wait.
        waitFor(() -> {
            Intent web = nextStarted();
            return web != null && web.getComponent().getClassName().equals(WebH5Activity.class.getName());
        });
        // Expects a /psqhb/send call that names the shared order's id.
        assertTrue(server().log.stream().anyMatch(call -> call.startsWith("/psqhb/send ") && call.contains("orderId=" + shared.id)));
    }

    @Test
    public void payingATimedOutOrderIsRefused() throws Exception {
        ShkApi.Order unpaid = order("10011");
        openOrders();
        View row = row(orders(0, 1), 0);
        // The deadline passes only after the list has loaded. The row still offers pay, so the
        // refusal must come from the pay tap itself.
        unpaid.timeOut = System.currentTimeMillis();
        tap(row.findViewById(R.id.tvOrderShkPay));
        waitFor(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listPagesOnAndSaysWhenEmpty() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve orders alternating between two SKUs, two more than the first page of ten
            // rows.
            order(i % 2 == 0 ? "10021" : "10041");
        }
        openOrders();
        RecyclerView all = orders(0, 10);
        View page = (View) all.getParent().getParent();
        // Scrolling to the last of the ten rows and laying out asks for the next page, which
        // brings the count to 12.
        all.scrollToPosition(9);
        layOut(main.getWindow().getDecorView());
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        View empty = page.findViewById(R.id.mEmptyLayoutView);
        // No order is shipped, so tab 3 is empty and shows its empty view, while the all tab's
        // empty view stays hidden.
        RecyclerView toReceive = orders(3, 0);
        View emptyToReceive = ((View) toReceive.getParent().getParent()).findViewById(R.id.mEmptyLayoutView);
        waitFor(() -> emptyToReceive.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aPaidOrderKeepsItsStateWhenItsPayTimeRunsOut() throws Exception {
        ShkApi.Order order = order("10011");
        // Sets a deadline 20 seconds ahead, inside the 30 seconds idled below.
        order.timeOut = System.currentTimeMillis() + 20000;
        openOrders();
        RecyclerView all = orders(0, 1);
        shk().payNotified(order.code);
        // The payment came after the list loaded, so a pull refresh is needed to show it.
        pull((SwipeRefreshLayout) all.getParent());
        waitFor(() -> "待发货".equals(((TextView) row(all, 0).findViewById(R.id.tvOrderShkPayState)).getText().toString()));
        // Idling past the deadline runs the row's timed work, and that work must leave a paid
        // order's state alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("待发货", ((TextView) row(all, 0).findViewById(R.id.tvOrderShkPayState)).getText().toString());
    }

    @Test
    public void aPageThatFailedToLoadLoadsAfterARefresh() throws Exception {
        for (int i = 0; i < 12; i++) {
            order(i % 2 == 0 ? "10021" : "10041");
        }
        openOrders();
        RecyclerView all = orders(0, 10);
        // From here on, every list call fails with an IOException thrown from the handler.
        server().on("/shkorder/list", call -> {
            throw sneaky(new IOException("connection dropped"));
        });
        all.scrollToPosition(9);
        layOut(main.getWindow().getDecorView());
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        // Waits until the page 2 call has been made and the loading state has settled back to
        // None, then checks that the first page is still shown.
        waitFor(() -> calls("/shkorder/list", "page=2") > 0 && refresh.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, all.getVisibility());
        // Registers the shop on the server again, so that list calls answer once more, as the
        // final count of 12 needs.
        shk().register(server());
        // A pull refresh reloads the list. The next scroll then loads page 2 again and reaches all
        // 12 orders.
        pull((SwipeRefreshLayout) all.getParent());
        waitFor(() -> all.getVisibility() == View.VISIBLE);
        all.scrollToPosition(9);
        layOut(main.getWindow().getDecorView());
        waitFor(() -> all.getAdapter().getItemCount() == 12);
    }
}
