/*
 * Tests the partner pages: buying a gift bag with WeChat Pay, the partner's stats and fans team,
 * opening the sign-up page by route, and a cancelled payment. Users, orders, invitations and
 * commissions are seeded straight into the server. WeChat Pay is faked by reading the PayReq the
 * app sends and replying through WXPayEntryActivity. The picked address reaches the buy page
 * through receiveResult, as the system would deliver an activity result.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.ui.mine.activity.FansTeamActivity;
import com.pelrotra.zfand.ui.mine.activity.FeedbackActivity;
import com.pelrotra.zfand.ui.mine.activity.PartnerOpenUpActivity;
import com.pelrotra.zfand.ui.mine.activity.PartnerActivity;
import com.pelrotra.zfand.ui.mine.activity.PartnerBuyActivity;
import com.pelrotra.zfand.utils.SaveLocalObjectUtils;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import shop.MineApi;
import shop.Users;
import shop.WelfareApi;

public class PartnerTest extends MineTestCase {

    @Test
    public void buyAGiftBagWithWeChatPayToBecomePartner() throws Exception {
        installWeChat();
        Users.User user = signIn();
        // Added on the server so the address page lists exactly one row.
        Users.Address home = new Users.Address();
        home.id = "a1";
        home.linkman = "张三";
        home.phone = "13912345678";
        home.province = "广东省";
        home.city = "深圳市";
        home.county = "南山区";
        home.address = "科技园1号";
        user.addresses.add(home);

        PartnerActivity partner = start(PartnerActivity.class, new Intent());
        RecyclerView gifts = partner.findViewById(R.id.rvPartnerGiftPackage);
        waitFor(() -> gifts.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, partner.findViewById(R.id.nsvPartner).getVisibility());
        tap(partner, R.id.ivPartnerService);
        // The service icon shows the WeChat dialog fragment.
        assertTrue(((DialogFragment) partner.getFragmentManager().findFragmentByTag("GoWxDialogFragment")).getDialog().isShowing());
        tap(partner, R.id.tvOpenUp);
        PartnerBuyActivity buy = opened(PartnerBuyActivity.class);
        // The first gift bag is selected at the start, so the button shows ¥199.
        assertEquals("¥199立即付款", text(buy, R.id.tvPartnerBuy));
        // Tapping the second bag's name switches the button to ¥399.
        rows(buy.findViewById(R.id.rvGiftPackageType), R.id.tvPartnerGiftBagName).get(1).performClick();
        assertEquals("¥399立即付款", text(buy, R.id.tvPartnerBuy));
        tap(buy, R.id.tvPartnerBuy);
        // With no address chosen, buying is refused with a toast.
        assertEquals(buy.getString(R.string.module_brand_not_address_text), toast());

        tap(buy, R.id.flPartnerAddress);
        // The address page opens in select mode; its intent is kept to pass the result back.
        Intent pick = started();
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        waitFor(() -> texts(addresses.findViewById(R.id.xrvDataLayout), R.id.tvItemAcctAddress).size() == 1);
        item(addresses.findViewById(R.id.xrvDataLayout), R.id.tvItemAcctAddress, 0).performClick();
        // Hands the address page's result to the buy page for the same intent.
        shadowOf(buy).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("张三 13912345678", text(buy, R.id.tvPartnerContacts));

        tap(buy, R.id.tvPartnerBuy);
        Intent toWeChat = started();
        PayReq req = new PayReq();
        req.fromBundle(toWeChat.getExtras());
        // The server's order for this user: its prepay id matches the request, its code is VIP399
        // from the second bag, and its address joins the parts with single spaces.
        MineApi.VipOrder order = mine().vipOrder(user);
        assertEquals(order.prepayId, req.prepayId);
        assertEquals("VIP399", order.code);
        assertEquals("广东省 深圳市 南山区 科技园1号", order.address);
        // The user is not a partner until paid.
        assertEquals(0, user.vip);

        // The server marks the order paid before the reply arrives; the app then shows success,
        // returns to the partner page, and the user has become a partner.
        mine().wxPaid(req.prepayId);
        PayResp paid = new PayResp();
        paid.prepayId = req.prepayId;
        wxReply(paid, WXPayEntryActivity.class);
        assertEquals(buy.getString(R.string.module_partner_pay_success), toast());
        assertStarted(PartnerActivity.class);
        assertEquals(1, user.vip);
    }

    @Test
    public void partnerSeesStatsAndFansTeam() throws Exception {
        Users.User user = signIn();
        // Only a partner sees the stats list.
        user.vip = 1;
        Users.User fan = server().users.create();
        Users.User fanOfFan = server().users.create();
        // The fan was invited by the user and fanOfFan by the fan: one direct and one indirect
        // fan.
        mine().invite(fan, user);
        mine().invite(fanOfFan, fan);
        mine().commission(user, fan, 12.5);
        WelfareApi orders = server().api(WelfareApi.class);
        // Two of the user's own orders, one settled ("1") and one not ("0"); the third order is
        // the fan's.
        orders.addOrder(user, WelfareApi.TBK, "淘宝连衣裙", 99, "1");
        orders.addOrder(user, WelfareApi.JTK, "京东耳机", 199, "0");
        orders.addOrder(fan, WelfareApi.DDK, "拼多多纸巾", 29, "0");
        user.alipay = "zhangsan@example.com";
        mine().withdraw(user, "10");

        PartnerActivity partner = start(PartnerActivity.class, new Intent());
        RecyclerView members = partner.findViewById(R.id.rvPartner);
        waitFor(() -> members.getVisibility() == View.VISIBLE);
        assertEquals("1", texts(members, R.id.tvPartnerDirectFans).get(0));
        assertEquals("1", texts(members, R.id.tvPartnerIndirectFans).get(0));
        // Own orders: the settled one's rebate saved, the other's expected; both of this month.
        assertEquals("¥9.90", texts(members, R.id.tvPartnerZGYS).get(0));
        assertEquals("¥19.90", texts(members, R.id.tvPartnerOrderEstimate).get(0));
        assertEquals("1", texts(members, R.id.tvPartnerOrderNumber).get(0));
        // Only the user's two own orders are counted; the fan's is not.
        assertEquals("本月预估订单 2 单", texts(members, R.id.tvPartnerOrderCount).get(0));
        TextSwitcher news = (TextSwitcher) rows(members, R.id.tvPartnerNotice).get(0);
        // The notice reports the 12.50 commission with the earner's phone partly masked.
        assertEquals("用户138****8000 获得粉丝提成 12.50元", ((TextView) news.getCurrentView()).getText().toString());
        rows(members, R.id.tvPartnerQueryDetail).get(0).performClick();
        FansTeamActivity team = opened(FansTeamActivity.class);
        // A prefix check accepts the income written as either "12.5" or "12.50".
        waitFor(() -> text(team, R.id.tvFansRoyaltyIncome).startsWith("12.5"));
        // Tab 0 lists direct fans, tab 1 indirect fans.
        waitFor(() -> texts(fansTab(team, 0), R.id.tvFansNicName).equals(Arrays.asList(fan.nickname)));
        assertEquals(Arrays.asList("¥12.50"), texts(fansTab(team, 0), R.id.tvFansOrderPrice));
        assertEquals(Arrays.asList("1"), texts(fansTab(team, 0), R.id.tvFansOrderNumber));
        waitFor(() -> texts(fansTab(team, 1), R.id.tvFansNicName).equals(Arrays.asList(fanOfFan.nickname)));
        tap(team, R.id.ivTitleRightImage);
        assertTrue(((DialogFragment) team.getFragmentManager().findFragmentByTag("FansRuleDialogFragment")).getDialog().isShowing());
    }

    private static RecyclerView fansTab(FansTeamActivity team, int tab) {
        return team.getFragmentByIndex(tab).getView().findViewById(R.id.xrvDataLayout);
    }

    @Test
    public void openUpPageByRouteShowsNewsAndGiftBags() {
        // The commission gives the notice an entry to show.
        mine().commission(signIn(), server().users.create(), 12.5);
        // Any page serves as a base for toRouteActivity; this route opens the sign-up page.
        FeedbackActivity any = start(FeedbackActivity.class, new Intent());
        any.toRouteActivity("/app/mine/vip_open_up");
        PartnerOpenUpActivity page = opened(PartnerOpenUpActivity.class);
        RecyclerView gifts = page.findViewById(R.id.rvPartnerGiftPackage);
        waitFor(() -> gifts.getAdapter().getItemCount() == 2);
        TextSwitcher notice = page.findViewById(R.id.tvPartnerNotice);
        assertEquals("用户138****8000 获得粉丝提成 12.50元", ((TextView) notice.getCurrentView()).getText().toString());
        assertEquals("自购商品享受更高返利", text(page, R.id.tvPartnerAutocracyDescribe));
        tap(page, R.id.tvOpenUp);
        PartnerBuyActivity buy = opened(PartnerBuyActivity.class);
        assertEquals("¥199立即付款", text(buy, R.id.tvPartnerBuy));
    }

    @Test
    public void cancelledPayLeavesTheOrderUnpaid() throws Exception {
        installWeChat();
        Users.User user = signIn();
        // The address is put in the local store rather than on the server, so the buy page has one
        // selected without picking.
        AddressListBean home = new Gson().fromJson("{id:'a1',linkman:'张三',phone:'13912345678',province:'广东省',"
                + "city:'深圳市',county:'南山区',address:'科技园1号'}", AddressListBean.class);
        SaveLocalObjectUtils.getInstance(App.getAppContext()).saveObject(AddressActivity.ADDRESS_OBJECT, home);
        PartnerOpenUpActivity open = start(PartnerOpenUpActivity.class, new Intent());
        waitFor(() -> ((RecyclerView) open.findViewById(R.id.rvPartnerGiftPackage)).getAdapter().getItemCount() == 2);
        tap(open, R.id.tvOpenUp);
        PartnerBuyActivity buy = opened(PartnerBuyActivity.class);
        tap(buy, R.id.tvPartnerBuy);
        PayReq req = new PayReq();
        req.fromBundle(started().getExtras());
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        wxReply(cancelled, WXPayEntryActivity.class);
        // A cancelled payment shows the cancel toast, the order stays unpaid, the user stays a
        // non-partner and no page is started.
        assertEquals(buy.getString(R.string.module_partner_pay_cancel), toast());
        assertFalse(mine().vipOrder(user).paid);
        assertEquals(0, user.vip);
        assertEquals(null, nextStarted());
    }
}
