/*
 * Covers withdrawing to Alipay and reading the income records. It picks an amount on a wheel
 * dialog, and the withdrawal is refused above the balance or without a bound account. It binds or
 * changes the Alipay account after a phone check, and it shows records and balance changes on two
 * tabs. Balances are set up through mine().credit, and most steps wait for the server's answer to
 * show before checking. Some tests drive the activity through an ActivityController so that pause,
 * resume or a new intent can be delivered, the same as when the user returns to an open page.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.ui.mine.activity.CheckPhoneActivity;
import com.pelrotra.zfand.ui.mine.activity.BindPhoneActivity;
import com.pelrotra.zfand.ui.mine.activity.IncomeDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.MyZfbActivity;
import com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity;
import com.pelrotra.zfand.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import shop.Users;

public class WithdrawTest extends MineTestCase {

    /** Picks an amount ("50元") on the amount wheel. */
    private static void pick(WithdrawalsActivity page, String amount) {
        tap(page, R.id.tvWithdrawalsAmountOfCash);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog wheel = ShadowDialog.getLatestDialog();
        NumberPicker picker = wheel.findViewById(R.id.npScreenWheelView);
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(amount));
        wheel.findViewById(R.id.tvScreenWheelViewConfirm).performClick();
    }

    /**
     * The user's phone, Alipay account and name are set both on the server's user and in
     * UserInfoUtils. The withdrawal page shows the saved account, which is checked at
     * tvWithdrawalsZfb.
     */
    private Users.User signInWithAlipay() {
        Users.User user = signIn();
        user.alipay = "zhangsan@example.com";
        user.fullname = "张三";
        UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(user.phone);
        UserInfoUtils.getInstance(App.getAppContext()).saveUserAlipay(user.alipay);
        UserInfoUtils.getInstance(App.getAppContext()).saveUserFullName(user.fullname);
        return user;
    }

    @Test
    public void withdrawTheWholeBalanceThenSeeTheRecords() {
        Users.User user = signInWithAlipay();
        // A credit of 100 gives the "100.00元" balance the page shows once loaded.
        mine().credit(user, 100, "签到奖励");
        WithdrawalsActivity page = start(WithdrawalsActivity.class, new Intent());
        waitFor(() -> text(page, R.id.tvWithdrawalsBalance).equals("100.00元"));
        assertEquals(user.alipay, text(page, R.id.tvWithdrawalsZfb));
        // Picking 100元 equal to the balance is allowed, and withdrawing it leaves a balance of 0.
        pick(page, "100元");
        assertTrue(page.findViewById(R.id.tvWithdrawalsCommit).isEnabled());
        tap(page, R.id.tvWithdrawalsCommit);
        waitFor(() -> toast() != null && toast().startsWith("提现申请已提交"));
        assertEquals(0, user.balance, 0);

        tap(page, R.id.tvTitleRightText);
        IncomeDetailActivity detail = opened(IncomeDetailActivity.class);
        // Tab 1 lists withdrawal records and tab 0 balance changes. Each tab is waited on
        // separately because each loads its own list.
        View records = page(detail, 1);
        waitFor(() -> texts(records.findViewById(R.id.xrvDataLayout), R.id.tvIncomeDetailChildMoney).size() == 1);
        View balance = page(detail, 0);
        waitFor(() -> texts(balance.findViewById(R.id.xrvDataLayout), R.id.tvIncomeDetailChildMoney).size() == 2);
        // Lets pending work finish before reading, so no late load changes the rows between the
        // waits and the checks.
        settle();
        assertEquals(Arrays.asList("100.00"), texts(records.findViewById(R.id.xrvDataLayout), R.id.tvIncomeDetailChildMoney));
        assertEquals("张三提现", texts(records.findViewById(R.id.xrvDataLayout), R.id.tvIncomeDetailChildName).get(0));
        assertEquals("100", ((TextView) records.findViewById(R.id.tvHeadIncomeDetailMoney)).getText().toString());
        // Balance rows come newest first with six decimals: the -100 withdrawal above the +100
        // credit.
        assertEquals(Arrays.asList("-100.000000", "+100.000000"),
                texts(balance.findViewById(R.id.xrvDataLayout), R.id.tvIncomeDetailChildMoney));
    }

    @Test
    public void anExpiredLoginLeavesTheBalanceShown() {
        Users.User user = signIn();
        mine().credit(user, 30, "签到奖励");
        // A controller is used here so the page can be paused and resumed after the login is made
        // to expire.
        ActivityController<WithdrawalsActivity> page = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent()).setup();
        waitFor(() -> text(page.get(), R.id.tvWithdrawalsBalance).equals("30.00元"));
        server().users.logout(App.token);
        page.pause().resume();
        // Waits for either the login toast or a changed balance, so the check below sees whichever
        // happened and fails if the shown balance was replaced.
        waitFor(() -> "请先登录".equals(toast()) || !text(page.get(), R.id.tvWithdrawalsBalance).equals("30.00元"));
        assertEquals("30.00元", text(page.get(), R.id.tvWithdrawalsBalance));
    }

    @Test
    public void pullingWhileTheNextPageLoadsKeepsTheRows() {
        Users.User user = signIn();
        // Eleven credits of 1 make eleven balance rows, one more than the first page holds, so
        // there is a second page to load.
        for (int i = 0; i < 11; i++) {
            mine().credit(user, 1, "签到奖励");
        }
        IncomeDetailActivity detail = start(IncomeDetailActivity.class, new Intent());
        RecyclerView list = page(detail, 0).findViewById(R.id.xrvDataLayout);
        // Ten rows and the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Reaches the last loaded row (index 9), and the idle scroll state then sets off loading
        // the next page before the pull comes in.
        row(list, 9);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        pull(page(detail, 0).findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() != 11);
        // After the pull the list holds 11 rows plus the footer, 12 items in all, so the pull
        // neither dropped the rows nor doubled them. Page 2 was asked for exactly once.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(1, calls("/record/list", "page=2"));
    }

    /** The view of the detail page's tab. */
    private static View page(IncomeDetailActivity detail, int tab) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so a tab's fragment can be found without touching the adapter.
        return detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpIncomeDetail + ":" + tab).getView();
    }

    @Test
    public void amountAboveBalanceOrNoAlipayIsRefused() {
        Users.User user = signIn();
        mine().credit(user, 30, "签到奖励");
        WithdrawalsActivity page = start(WithdrawalsActivity.class, new Intent());
        waitFor(() -> text(page, R.id.tvWithdrawalsBalance).equals("30.00元"));
        pick(page, "50元");
        // 50元 is above the 30 balance, so the commit button is disabled.
        assertFalse(page.findViewById(R.id.tvWithdrawalsCommit).isEnabled());
        pick(page, "20元");
        // 20元 fits the balance, but no Alipay account is bound, so the request is refused and the
        // balance stays 30.
        tap(page, R.id.tvWithdrawalsCommit);
        waitFor(() -> "请先绑定支付宝".equals(toast()));
        assertEquals(30, user.balance, 0);
        tap(page, R.id.flLeftBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void bindAlipayFromTheWithdrawalPage() {
        Users.User user = signIn();
        // Only the phone is saved locally, so the Alipay row goes straight to the phone check.
        // Contrast the WeChat-signed user below, who is first asked to bind a phone.
        UserInfoUtils.getInstance(App.getAppContext()).saveUserPhone(user.phone);
        WithdrawalsActivity page = start(WithdrawalsActivity.class, new Intent());
        tap(page, R.id.llWithdrawalsZfb);
        CheckPhoneActivity check = opened(CheckPhoneActivity.class);
        tap(check, R.id.tvVerifyingPhoneGetCode);
        waitFor(() -> code(user.phone) != null);
        type(check, R.id.etVerifyingPhoneCode, code(user.phone));
        tap(check, R.id.tvVerifyingPhoneNext);
        MyZfbActivity zfb = opened(MyZfbActivity.class);
        type(zfb, R.id.etAcctMyZfbUpdateZfb, "zhangsan@example.com");
        type(zfb, R.id.etAcctMyZfbUpdateName, "张三");
        tap(zfb, R.id.tvAcctMyZfbUpdate);
        waitFor(zfb::isFinishing);
        assertEquals("支付宝绑定成功", toast());
        // Finishing the Alipay page also finishes the check page left under it.
        assertTrue(check.isFinishing());
        assertEquals("zhangsan@example.com", user.alipay);
        assertEquals("张三", App.fullname);
    }

    @Test
    public void changeTheBoundAlipayOnTheOpenPage() throws Exception {
        Users.User user = signInWithAlipay();
        ActivityController<WithdrawalsActivity> page = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent()).setup();
        tap(page.get(), R.id.llWithdrawalsZfb);
        // The Alipay page is built from the intent the withdrawal page started, with an account
        // already bound.
        ActivityController<MyZfbActivity> zfb = Robolectric.buildActivity(MyZfbActivity.class, started()).setup();
        // With an account bound, the field stays locked until a phone check passes, so the first
        // tap on update only starts the check.
        assertFalse(zfb.get().findViewById(R.id.etAcctMyZfbUpdateZfb).isEnabled());
        tap(zfb.get(), R.id.tvAcctMyZfbUpdate);
        CheckPhoneActivity check = opened(CheckPhoneActivity.class);
        tap(check, R.id.tvVerifyingPhoneGetCode);
        waitFor(() -> code(user.phone) != null);
        type(check, R.id.etVerifyingPhoneCode, code(user.phone));
        tap(check, R.id.tvVerifyingPhoneNext);
        // MyZfbActivity is singleTask: the start reaches the open page as a new intent.
        Intent back = started();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, page.get().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // The check's start reaches the already open Alipay page as onNewIntent, which unlocks the
        // field for editing.
        zfb.newIntent(back);
        type(zfb.get(), R.id.etAcctMyZfbUpdateZfb, "lisi@example.com");
        tap(zfb.get(), R.id.tvAcctMyZfbUpdate);
        waitFor(zfb.get()::isFinishing);
        assertEquals("支付宝修改成功", toast());
        assertEquals("lisi@example.com", user.alipay);
        // Pausing and resuming the withdrawal page makes it show the changed account.
        page.pause().resume();
        assertEquals("lisi@example.com", text(page.get(), R.id.tvWithdrawalsZfb));
    }

    @Test
    public void withoutPhoneBindPhoneFirstAndItsCodeConfirmsAlipay() {
        Users.User user = signInByWeChat();
        WithdrawalsActivity page = start(WithdrawalsActivity.class, new Intent());
        tap(page, R.id.llWithdrawalsZfb);
        // Without a phone, the Alipay row first asks to bind one; confirming opens the bind page.
        dialogTap(R.id.tvLoginOutConfirm);
        BindPhoneActivity bind = opened(BindPhoneActivity.class);
        type(bind, R.id.etCheckLoginPhone, "13700001111");
        tap(bind, R.id.tvCheckLoginPhoneGetCode);
        waitFor(() -> code("13700001111") != null);
        type(bind, R.id.etCheckLoginPhoneCode, code("13700001111"));
        tap(bind, R.id.tvCheckLoginPhoneLogin);
        // The bind page's code also serves as the check, so the Alipay page opens next without a
        // separate CheckPhoneActivity.
        MyZfbActivity zfb = opened(MyZfbActivity.class);
        type(zfb, R.id.etAcctMyZfbUpdateZfb, "lisi@example.com");
        type(zfb, R.id.etAcctMyZfbUpdateName, "李四");
        tap(zfb, R.id.tvAcctMyZfbUpdate);
        waitFor(zfb::isFinishing);
        // Finishing the Alipay page also finishes the bind page under it.
        assertTrue(bind.isFinishing());
        assertEquals("lisi@example.com", user.alipay);
    }

    @Test
    public void noRecordsShowTheEmptyPage() {
        signIn();
        IncomeDetailActivity detail = start(IncomeDetailActivity.class, new Intent());
        View balance = page(detail, 0);
        // With no records, the balance tab shows its empty layout.
        waitFor(() -> balance.findViewById(R.id.mEmptyLayoutView).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.module_fincl_income_detail_text), text(detail, R.id.tvZgandNotDataContent));
        // The header's withdraw entry stays visible even when there are no records.
        assertEquals(View.VISIBLE, balance.findViewById(R.id.tvHeadIncomeDetailWithdrawals).getVisibility());
    }
}
