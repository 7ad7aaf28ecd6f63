/*
 * Checks the main page's "my" tab for a signed-in user: nickname, id, balance after a credit, and
 * that its icons and buttons open the right pages.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.activity.CollectionActivity;
import com.pelrotra.zfand.ui.mine.activity.IncomeDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.PartnerActivity;
import com.pelrotra.zfand.ui.mine.activity.UserInfoActivity;
import com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity;

import org.junit.Test;

import shop.Users;

public class MineTabTest extends MineTestCase {

    @Test
    public void myTabShowsUserBalanceAndOpensItsPages() {
        Users.User user = signIn();
        // A credit of 12.5 is shown with two decimals as "12.50".
        mine().credit(user, 12.5, "签到奖励");
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.rbtMy);
        waitFor(() -> text(main, R.id.tvMineNickname).equals(user.nickname));
        assertEquals("ID:" + user.id, text(main, R.id.tvMineUserId));
        waitFor(() -> {
            // The balance counts up by animation, so each poll runs the posted frames before
            // reading it.
            settle();
            return text(main, R.id.tvMineBalance).equals("12.50");
        });
        RecyclerView icons = main.findViewById(R.id.rvPersonalCenter);
        // The tab shows four icons.
        assertEquals(4, icons.getAdapter().getItemCount());
        item(icons, R.id.tvMineIconTitle, 0).performClick();
        assertStarted(CollectionActivity.class);
        // A route link's "tab" picks the page's tab: 提现记录 opens the records on their second tab.
        item(icons, R.id.tvMineIconTitle, 2).performClick();
        IncomeDetailActivity records = opened(IncomeDetailActivity.class);
        assertEquals(1, ((ViewPager) records.findViewById(R.id.vpIncomeDetail)).getCurrentItem());
        tap(main, R.id.ivMineSetting);
        assertStarted(UserInfoActivity.class);
        assertEquals("提现", text(main, R.id.tvMineWithdrawals));
        tap(main, R.id.tvMineWithdrawals);
        assertStarted(WithdrawalsActivity.class);
        tap(main, R.id.ivMinePartnerImage);
        assertStarted(PartnerActivity.class);
    }
}
