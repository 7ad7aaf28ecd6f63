/*
 * Tests the order tab across platforms against the test server. Orders are seeded through
 * WelfareApi for a signed-in user, the tab is opened from the main screen, and pick switches
 * platform through its popup. orders waits until a page of a host fragment exists and its list
 * holds the expected rows, so each row lookup runs on loaded data. delete confirms through a
 * tagged dialog, opened checks a started goods page, and FwoCase's log helpers check what was
 * sent.
 */
package com.pelrotra.zfand.fwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.brand.fragment.ShkOrderChildFragment;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import shop.MineApi;
import shop.Users;
import shop.WelfareApi;

/**
 * 订单 tab: the orders the platforms reported for the user, by platform and status.
 */
public class OrderTest extends FwoCase {

    /**
     * Set by openOrders and used by pick and delete to reach the main screen's views and
     * fragments.
     */
    private MainActivity main;

    private Fragment openOrders() {
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rbtOrder).performClick();
        // The order tab's fragment is index 3 of the main screen.
        return main.getFragmentByIndex(3);
    }

    private void pick(int platform) {
        main.findViewById(R.id.tvOrderPlatform).performClick();
        // The platform choice lives in a popup window, reached through the application's shadow as
        // the latest one shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(platform).performClick();
    }

    /** The list of page `index` of the host, once it shows `rows` orders (and its footer). */
    private RecyclerView orders(Fragment host, int index, int rows) {
        // Child pages are added asynchronously; waiting for the page to exist keeps childList from
        // indexing past the list.
        waitFor(() -> host.getChildFragmentManager().getFragments().size() > index);
        RecyclerView list = childList(host, index, R.id.xrvDataLayout);
        // One item beyond the orders is the footer, so an empty page counts 1.
        waitFor(() -> list.getAdapter().getItemCount() == rows + 1);
        return list;
    }

    /** Taps the row's delete and confirms in the dialog the page shows under its tag. */
    private void delete(View row, String tag) {
        row.findViewById(R.id.tvOrderChildDelete).performClick();
        waitFor(() -> true);
        // Each platform's page shows its confirm dialog under its own tag, which the caller passes
        // in.
        DialogFragment confirm = (DialogFragment) main.getFragmentManager().findFragmentByTag(tag);
        confirm.getDialog().findViewById(R.id.tvLoginOutConfirm).performClick();
    }

    /** The page the row's "buy again" opened, checked to be the goods page of this id. */
    private static void opened(Intent goods, Class<?> page, String id) {
        assertEquals(page.getName(), goods.getComponent().getClassName());
        // Buy again passes the product id as the "id" extra; which order field supplies it differs
        // per platform.
        assertEquals(id, goods.getStringExtra("id"));
    }

    @Test
    public void taobaoOrdersByStatusBuyAgainAndDelete() {
        Users.User user = signIn();
        WelfareApi api = server().api(WelfareApi.class);
        WelfareApi.Order dress = api.addOrder(user, WelfareApi.TBK, "淘宝连衣裙", 99, "1");
        // Made a second newer than the dress, so it lists first.
        api.addOrder(user, WelfareApi.TBK, "淘宝T恤", 59, "0").gmtCreate += 1000;
        // Belongs to another phone's user and must not appear in this user's lists.
        api.addOrder(server().users.byPhone("13900139000"), WelfareApi.TBK, "别人的订单", 10, "0");
        Fragment order = openOrders();
        waitFor(() -> order.getChildFragmentManager().getFragments().size() == 1);
        Fragment taobao = order.getChildFragmentManager().getFragments().get(0);

        // The all page: two own orders plus footer.
        RecyclerView all = orders(taobao, 0, 2);
        assertEquals("淘宝T恤", text(row(all, 0), R.id.tvOrderChildTitle));
        assertEquals("淘宝连衣裙", text(row(all, 1), R.id.tvOrderChildTitle));
        assertEquals("已存入", text(row(all, 1), R.id.tvOrderChildStatus));
        // The stored amount is a tenth of the order's 99: 9.90.
        assertEquals("存入金额：¥9.90", text(row(all, 1), R.id.tvOrderChildProfit));
        row(all, 1).findViewById(R.id.tvOrderChildOneMore).performClick();
        opened(nextStarted(), TbGoodsDetailActivity.class, dress.auctionId);
        // Page 1 lists only orders still to be stored, status "0".
        RecyclerView toStore = orders(taobao, 1, 1);
        assertEquals("待存入", text(row(toStore, 0), R.id.tvOrderChildStatus));

        // A tap on the second tab shows its page, and a pull reloads its list.
        TabLayout tabs = (TabLayout) ((ViewGroup) taobao.getView().findViewById(R.id.tlShopOrderJd)).getChildAt(0);
        // The TabLayout is the first child of its container, and its first child holds one view
        // per tab, so index 1 is the second tab.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) taobao.getView().findViewById(R.id.vpShopOrderTb)).getCurrentItem());
        // Added after the page loaded and newest of all, this order shows only after the pull.
        api.addOrder(user, WelfareApi.TBK, "淘宝袜子", 19, "0").gmtCreate += 2000;
        pull(taobao.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.refreshLayout));
        // Count 3 is two orders to store plus the footer.
        waitFor(() -> toStore.getAdapter().getItemCount() == 3);
        assertEquals("淘宝袜子", text(row(toStore, 0), R.id.tvOrderChildTitle));

        // The newest to-store order is deleted through the page's confirm dialog.
        delete(row(toStore, 0), "OrderChildListFragment");
        waitFor(() -> toStore.getAdapter().getItemCount() == 2);
        assertEquals("淘宝T恤", text(row(toStore, 0), R.id.tvOrderChildTitle));
        // The T恤 and the stored dress remain on the server.
        assertEquals(2, api.orders(user, WelfareApi.TBK).size());
    }

    /** The "all" tab of a user with 21 Taobao orders, showing its first page of 20. */
    private RecyclerView firstPageOfTwentyOneOrders() {
        Users.User user = signIn();
        for (int i = 0; i < 21; i++) {
            // Each order is i seconds older than the first, so 订单0 is newest and 订单20 lands last,
            // beyond the first page of 20.
            server().api(WelfareApi.class).addOrder(user, WelfareApi.TBK, "订单" + i, 10, "0").gmtCreate -= i * 1000;
        }
        Fragment order = openOrders();
        waitFor(() -> order.getChildFragmentManager().getFragments().size() == 1);
        RecyclerView all = orders(order.getChildFragmentManager().getFragments().get(0), 0, 20);
        return all;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        RecyclerView all = firstPageOfTwentyOneOrders();
        // Fetching row 19 brings the last loaded row into view before the scroll ends.
        row(all, 19);
        // An idle scroll state at the end asks for page 2; 22 is the 21 orders plus footer.
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> all.getAdapter().getItemCount() == 22);
        assertEquals("订单20", text(row(all, 20), R.id.tvOrderChildTitle));
    }

    @Test
    public void aNextPageThatFailsKeepsTheShownOrders() {
        RecyclerView all = firstPageOfTwentyOneOrders();
        // From here on every list request fails with an I/O error.
        server().on("/tbkorder/list", call -> {
            throw sneaky(new IOException("connection dropped"));
        });
        row(all, 19);
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> calls("/tbkorder/list", "page=2") > 0);
        endCalls();
        waitFor(() -> true);
        // After the page-2 request fails, the list stays visible with its 20 orders and footer, 21
        // items.
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(21, all.getAdapter().getItemCount());
    }

    @Test
    public void platformSwitch() {
        Users.User user = signIn();
        WelfareApi api = server().api(WelfareApi.class);
        api.addOrder(user, WelfareApi.JTK, "京东耳机", 199, "0");
        api.addOrder(user, WelfareApi.DDK, "拼多多纸巾", 29, "2");
        Fragment order = openOrders();
        ViewPager pages = main.findViewById(R.id.vpOrder);

        pick(R.id.rbOrderJd);
        assertEquals("京东订单 ▾", text(main.findViewById(android.R.id.content), R.id.tvOrderPlatform));
        // JD gets four status pages with the tabs shown, and the retrieve entry is hidden.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tlOrder).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvOrderRetrieve).getVisibility());
        assertEquals("京东耳机", text(row(orders(order, 0, 1), 0), R.id.tvOrderChildTitle));

        pick(R.id.rbOrderPdd);
        RecyclerView pdd = orders(order, 0, 1);
        assertEquals("拼多多纸巾", text(row(pdd, 0), R.id.tvOrderChildTitle));
        // The estimated profit is a tenth of 29: 2.90.
        assertEquals("预估收益：¥2.90", text(row(pdd, 0), R.id.tvOrderChildProfit));
        // Page 1 of Pinduoduo holds no order, only its footer.
        orders(order, 1, 0);

        // The hall-order entry also gives four pages, the first being the hall order list.
        main.findViewById(R.id.tvOrderShk).performClick();
        assertEquals(4, pages.getAdapter().getCount());
        assertTrue(((Fragment) pages.getAdapter().instantiateItem(pages, 0)) instanceof ShkOrderChildFragment);

        // The Taobao page comes back after the others dropped it, and still opens Taobao's orders.
        pick(R.id.rbOrderTb);
        // Taobao shows a single page, with order retrieval shown again.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvOrderRetrieve).getVisibility());
        waitFor(() -> called("/tbkorder/list"));
        // The Taobao icon starts a web page whose URL contains "olist".
        main.findViewById(R.id.ivShopOrderTb).performClick();
        assertTrue(nextStarted().getStringExtra(WebH5Activity.WEB_H5_URL_KEY).contains("olist"));
    }

    @Test
    public void jdRowActions() {
        Users.User user = signIn();
        WelfareApi api = server().api(WelfareApi.class);
        WelfareApi.Order phones = api.addOrder(user, WelfareApi.JTK, "京东耳机", 199, "1");
        // With hasPsqhb 1 the red-envelope tap sends a request and shows its dialog;
        // redEnvelopeSentBefore covers the value 2.
        phones.hasPsqhb = 1;
        Fragment order = openOrders();
        pick(R.id.rbOrderJd);
        RecyclerView jd = orders(order, 0, 1);
        View row = row(jd, 0);

        row.findViewById(R.id.tvOrderChildOneMore).performClick();
        opened(nextStarted(), JdGoodsDetailActivity.class, phones.skuId);

        row.findViewById(R.id.tvOrderChildRedEnvelopes).performClick();
        waitFor(() -> called("/psqhb/send"));
        // The request names this order's id.
        assertTrue(last("/psqhb/send").contains("orderId=" + phones.id));
        assertTrue(main.getFragmentManager().findFragmentByTag("FightRedEnvelopesDialogFragment") != null);

        delete(row, "JdOrderChildListFragment");
        // Deleting the sole JD order hides the list and shows the empty layout with its no-orders
        // text.
        waitFor(() -> jd.getVisibility() == View.GONE);
        assertEquals(0, api.orders(user, WelfareApi.JTK).size());
        View empty = order.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.mEmptyLayoutView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无订单", text(empty, R.id.tvZgandNotDataContent));
    }

    @Test
    public void pddRowActions() {
        Users.User user = signIn();
        WelfareApi api = server().api(WelfareApi.class);
        WelfareApi.Order tissue = api.addOrder(user, WelfareApi.DDK, "拼多多纸巾", 29, "1");
        Fragment order = openOrders();
        pick(R.id.rbOrderPdd);
        RecyclerView pdd = orders(order, 0, 1);
        row(pdd, 0).findViewById(R.id.tvOrderChildOneMore).performClick();
        opened(nextStarted(), PddGoodsDetailActivity.class, tissue.goodsId);

        // Pinduoduo's page shows its confirm dialog under this tag, taken as it stands.
        delete(row(pdd, 0), "PddOrderChildListFragm--->");
        waitFor(() -> pdd.getVisibility() == View.GONE);
        assertEquals(0, api.orders(user, WelfareApi.DDK).size());
    }

    @Test
    public void redEnvelopeSentBefore() {
        Users.User user = signIn();
        // With hasPsqhb 2 the tap opens a web page instead of the dialog, and the request carries
        // that value.
        server().api(WelfareApi.class).addOrder(user, WelfareApi.DDK, "拼多多纸巾", 29, "1").hasPsqhb = 2;
        Fragment order = openOrders();
        pick(R.id.rbOrderPdd);
        row(orders(order, 0, 1), 0).findViewById(R.id.tvOrderChildRedEnvelopes).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(last("/psqhb/send").contains("hasPsqhb=2"));
        // The URL is the link the server keeps under key "3:1".
        assertEquals(server().api(MineApi.class).psqhbLinks.get("3:1"), nextStarted().getStringExtra(WebH5Activity.WEB_H5_URL_KEY));
        assertNull(main.getFragmentManager().findFragmentByTag("FightRedEnvelopesDialogFragment"));
    }

    @Test
    public void retrieveOrder() {
        Users.User user = signIn();
        // Created with no owner, so it is absent from the user's lists until retrieved by its
        // order id.
        WelfareApi.Order lost = server().api(WelfareApi.class).addOrder(null, WelfareApi.TBK, "淘宝连衣裙", 99, "1");
        Fragment order = openOrders();
        main.findViewById(R.id.tvOrderRetrieve).performClick();
        waitFor(() -> true);
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("RetrieveOrderDialogFragment");
        View form = dialog.getDialog().getWindow().getDecorView();
        form.findViewById(R.id.tvRetrieveOrder).performClick();
        // Empty input is refused with a toast.
        assertEquals("请输入要找回的订单号", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);

        ((EditText) form.findViewById(R.id.etRetrieveOrder)).setText("123");
        form.findViewById(R.id.tvRetrieveOrder).performClick();
        // An unknown number still reaches /tbkorder/bind, which answers with the not-found toast.
        waitFor(() -> called("/tbkorder/bind"));
        waitFor(() -> "未找到该订单，请确认订单号".equals(ShadowToast.getTextOfLatestToast()));
        // A failed retrieval leaves the dialog open for another try.
        assertTrue(dialog.isAdded());

        ((EditText) form.findViewById(R.id.etRetrieveOrder)).setText(lost.orderId);
        form.findViewById(R.id.tvRetrieveOrder).performClick();
        waitFor(() -> "订单找回成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success closes the dialog, and the bound order then shows on the Taobao all page.
        assertNull(main.getFragmentManager().findFragmentByTag("RetrieveOrderDialogFragment"));
        Fragment taobao = order.getChildFragmentManager().getFragments().get(0);
        assertEquals("淘宝连衣裙", text(row(orders(taobao, 0, 1), 0), R.id.tvOrderChildTitle));
    }

    @Test
    public void expiredLoginSignsOut() {
        signIn();
        Fragment order = openOrders();
        waitFor(() -> called("/tbkorder/list"));
        // The token is invalidated on the server after the first list load, so the JD load that
        // follows fails.
        server().users.logout(App.token);
        pick(R.id.rbOrderJd);
        waitFor(() -> order.getChildFragmentManager().getFragments().size() > 0);
        View page = order.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> page.findViewById(R.id.mEmptyLayoutView).getVisibility() == View.VISIBLE);
        // The failure shows as the pull-to-retry text, and the app's stored token is cleared,
        // signing the user out.
        assertEquals("加载失败，请下拉刷新重试", text(page, R.id.tvZgandNotDataContent));
        assertEquals("", App.token);
    }
}
