/*
 * Exercises the make-money tab and the screens it opens against the test server. openMakeMoney
 * signs in, stores one Taobao order backdated three days, opens the tab and waits for it to load;
 * tests then read dashboard text or tap entries that start the today-income and income-detail
 * screens. Started intents are rebuilt as real activities with Robolectric, and detailTab finds
 * one pager page of the detail screen and waits until its list holds the expected rows. main and
 * page carry the opened screen from openMakeMoney into each test.
 */
package com.pelrotra.zfand.fwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.fincl.activity.FinclIncomeDetailActivity;
import com.pelrotra.zfand.ui.fincl.activity.FinclTodayIncomeActivity;
import com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import shop.MineApi;
import shop.Users;
import shop.WelfareApi;

/**
 * 赚钱 tab: a stored Taobao order's rebate is a deposit, and each day it earns interest.
 */
public class FinclTest extends FwoCase {

    /**
     * One day in milliseconds, 86,400,000, used to move order times into the past.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Both set by openMakeMoney (or by a test repeating its steps) and read by the assertions that
     * follow.
     */
    private MainActivity main;
    private View page;

    /** The make-money tab of a user whose 100 yuan deposit is three days old. */
    private void openMakeMoney() {
        Users.User user = signIn();
        // Per the assertions below, this order of 1000 in status "1" yields a 100.00 deposit;
        // moving its creation back three days gives it three days of interest.
        server().api(WelfareApi.class).addOrder(user, WelfareApi.TBK, "淘宝连衣裙", 1000, "1").gmtCreate -= 3 * DAY;
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rbtMakeMoney).performClick();
        page = main.getFragmentByIndex(5).getView();
        // The page fills from the server; a non-empty rate line marks that it has loaded.
        waitFor(() -> text(page, R.id.tvFinclMakeMoneyNhll).length() > 0);
    }

    private FinclIncomeDetailActivity openDetail(int tap) {
        // The tap only records a started intent, so the detail screen is built from that intent to
        // be inspected.
        page.findViewById(tap).performClick();
        return Robolectric.buildActivity(FinclIncomeDetailActivity.class, nextStarted()).setup().get();
    }

    /** The list of the detail tab, once it shows `rows` rows. */
    private View detailTab(FinclIncomeDetailActivity detail, int tab, int rows) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which
        // picks out the page of this tab.
        Fragment child = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpFinclIncomeDetail + ":" + tab);
        RecyclerView list = child.getView().findViewById(R.id.xrvZgand);
        // The adapter holds one item beyond the data rows, hence rows + 1.
        waitFor(() -> list.getAdapter().getItemCount() == rows + 1);
        return child.getView();
    }

    @Test
    public void makeMoneyDashboard() {
        openMakeMoney();
        // At 3.50% a year, 100.00 earns 100 × 0.035 / 365 ≈ 0.009589 a day, shown as 0.010; three
        // days give ≈ 0.028767, shown as 0.029, while the available balance stays 0.000.
        assertEquals("0.010", text(page, R.id.tvFinclMakeMoneyIncome));
        assertEquals("100.00", text(page, R.id.tvFinclMakeMoneyZgck));
        assertEquals("0.029", text(page, R.id.tvFinclMakeMoneyLjsy));
        assertEquals("0.000", text(page, R.id.tvFinclMakeMoneyKyye));
        assertEquals("3.50~7.00", text(page, R.id.tvFinclMakeMoneyNhll));

        assertEquals("立即提现", text(page, R.id.tvFinclMakeMoneyWithdrawals));
        page.findViewById(R.id.tvFinclMakeMoneyWithdrawals).performClick();
        // The withdraw button starts the withdrawals screen.
        assertEquals(WithdrawalsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void todayIncome() {
        openMakeMoney();
        page.findViewById(R.id.tvFinclMakeMoneyIncome).performClick();
        FinclTodayIncomeActivity today = Robolectric.buildActivity(FinclTodayIncomeActivity.class, nextStarted()).setup().get();
        View screen = today.findViewById(android.R.id.content);
        waitFor(() -> text(screen, R.id.tvFinclCumulativeIncome).length() > 0);
        // Today, tomorrow's estimate and yesterday are each one day's 0.009589 rounded to 0.010.
        assertEquals("0.010", text(screen, R.id.tvFinclTodayIncome));
        assertEquals("预计收入0.010", text(screen, R.id.tvFinclTomorrowIncome));
        assertEquals("0.010", text(screen, R.id.tvFinclYesterdayIncome));
        assertEquals("0.029", text(screen, R.id.tvFinclCumulativeIncome));

        screen.findViewById(R.id.tvFinclMoreDetail).performClick();
        assertEquals(FinclIncomeDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void depositsAndIncomeDetail() {
        openMakeMoney();
        FinclIncomeDetailActivity deposits = openDetail(R.id.llFinclMakeMoneyZgck);
        // The deposit entry opens the detail on page 0; the income entry below opens it on page 1.
        assertEquals(0, ((ViewPager) deposits.findViewById(R.id.vpFinclIncomeDetail)).getCurrentItem());
        View tab = detailTab(deposits, 0, 1);
        assertEquals("赚粉存款(元)", text(tab, R.id.tvHeadIncomeDetailTitle));
        assertEquals("100", text(tab, R.id.tvHeadIncomeDetailMoney));
        View row = row((RecyclerView) tab.findViewById(R.id.xrvZgand), 0);
        assertEquals("淘宝连衣裙", text(row, R.id.tvIncomeDetailChildName));
        assertEquals("年化3.50%", text(row, R.id.tvIncomeDetailChildTheYear));
        // The deposit row carries the order's whole 100.00 and its 3.50% rate.
        assertEquals("+100.00", text(row, R.id.tvIncomeDetailChildMoney));

        FinclIncomeDetailActivity income = openDetail(R.id.llFinclMakeMoneyLjsy);
        assertEquals(1, ((ViewPager) income.findViewById(R.id.vpFinclIncomeDetail)).getCurrentItem());
        // Three income rows, one for each day of the backdated deposit.
        tab = detailTab(income, 1, 3);
        assertEquals("0.029", text(tab, R.id.tvHeadIncomeDetailMoney));
        row = row((RecyclerView) tab.findViewById(R.id.xrvZgand), 0);
        assertEquals("存款收益", text(row, R.id.tvIncomeDetailChildName));
        // The one-day interest unrounded, to six places.
        assertEquals("+0.009589", text(row, R.id.tvIncomeDetailChildMoney));
    }

    @Test
    public void expiredDepositLeavesTheSum() {
        openMakeMoney();
        WelfareApi.Order old = server().api(WelfareApi.class).addOrder(server().users.byPhone("13800138000"), WelfareApi.TBK, "旧订单", 500, "1");
        // This order is 40 days old and expired at 30 days: it is listed after the newer one,
        // marked as expired, and the header sum stays 100.
        old.gmtCreate -= 40 * DAY;
        old.expire = String.valueOf(old.gmtCreate + 30 * DAY);
        View tab = detailTab(openDetail(R.id.tvFinclMakeMoneyDetailed), 0, 2);
        assertEquals("100", text(tab, R.id.tvHeadIncomeDetailMoney));
        assertEquals("旧订单- 过期", text(row((RecyclerView) tab.findViewById(R.id.xrvZgand), 1), R.id.tvIncomeDetailChildName));
    }

    @Test
    public void noStoredOrderNoDeposit() {
        Users.User user = signIn();
        // Status "0" is not yet stored, so there is no deposit and the sum reads 0.00.
        server().api(WelfareApi.class).addOrder(user, WelfareApi.TBK, "待存入订单", 1000, "0");
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rbtMakeMoney).performClick();
        page = main.getFragmentByIndex(5).getView();
        waitFor(() -> text(page, R.id.tvFinclMakeMoneyZgck).equals("0.00"));
        FinclIncomeDetailActivity detail = openDetail(R.id.llFinclMakeMoneyZgck);
        // With no rows the list never reaches a count, so the test waits on the no-data view
        // instead.
        View tab = detail.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> tab.findViewById(R.id.ndvFinclIncomeDetailChild).getVisibility() == View.VISIBLE);
        assertEquals("暂无明细", text(tab, R.id.tvZgandNotDataContent));
    }

    @Test
    public void availableBalanceAndWithdrawalsAfterAWithdrawal() throws Exception {
        openMakeMoney();
        Users.User user = server().users.byPhone("13800138000");
        // A credit of 30 followed by a withdrawal of 20 leaves 10.000 available.
        server().api(MineApi.class).credit(user, 30, "签到奖励");
        // Payout account and name are set on the user before the withdrawal is made.
        user.alipay = "zhangsan@example.com";
        user.fullname = "张三";
        server().api(MineApi.class).withdraw(user, "20");
        FinclIncomeDetailActivity detail = openDetail(R.id.llFinclMakeMoneyKyye);
        View tab = detailTab(detail, 2, 2);
        assertEquals("10.000", text(tab, R.id.tvHeadIncomeDetailMoney));
        // Rows run newest first: the withdrawal, then the credit, with six decimals and a sign.
        View row = row((RecyclerView) tab.findViewById(R.id.xrvZgand), 0);
        assertEquals("提现", text(row, R.id.tvIncomeDetailChildName));
        assertEquals("-20.000000", text(row, R.id.tvIncomeDetailChildMoney));
        row = row((RecyclerView) tab.findViewById(R.id.xrvZgand), 1);
        assertEquals("签到奖励", text(row, R.id.tvIncomeDetailChildName));
        assertEquals("+30.000000", text(row, R.id.tvIncomeDetailChildMoney));
        tab.findViewById(R.id.tvHeadIncomeDetailWithdrawals).performClick();
        assertEquals(WithdrawalsActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((ViewPager) detail.findViewById(R.id.vpFinclIncomeDetail)).setCurrentItem(3);
        // The withdrawals page loads when it is shown, and its request carries a status parameter.
        waitFor(() -> called("/withdraw/list"));
        assertTrue(last("/withdraw/list").contains("status="));
        View withdrawals = detailTab(detail, 3, 1);
        assertEquals("累计提现(元)", text(withdrawals, R.id.tvHeadIncomeDetailTitle));
        row = row((RecyclerView) withdrawals.findViewById(R.id.xrvZgand), 0);
        assertEquals("张三提现", text(row, R.id.tvIncomeDetailChildName));
        // The withdrawals list shows the amount with two decimals and no sign, unlike the balance
        // rows.
        assertEquals("20.00", text(row, R.id.tvIncomeDetailChildMoney));
    }
}
