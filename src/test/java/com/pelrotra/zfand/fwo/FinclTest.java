package com.pelrotra.zfand.fwo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.fincl.activity.FinclIncomeDetailActivity;
import com.pelrotra.zfand.ui.fincl.activity.FinclTodayIncomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import shop.Users;
import shop.WelfareApi;

public class FinclTest extends FwoCase {

    @Test
    public void makeMoney() {
        Users.User user = signIn();
        WelfareApi api = server().api(WelfareApi.class);
        WelfareApi.Order o = api.addOrder(user, WelfareApi.TBK, "淘宝连衣裙", 1000, "1");
        o.gmtCreate -= 3 * 24 * 3600 * 1000L;
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rbtMakeMoney).performClick();
        TextView rate = main.findViewById(R.id.tvFinclMakeMoneyNhll);
        waitFor(() -> rate.getText().length() > 0);
        for (int id : new int[]{R.id.tvFinclMakeMoneyIncome, R.id.tvFinclMakeMoneyNhll, R.id.tvFinclMakeMoneyLjsy, R.id.tvFinclMakeMoneyZgck, R.id.tvFinclMakeMoneyKyye}) {
            System.out.println(((TextView) main.findViewById(id)).getText());
        }
        main.findViewById(R.id.tvFinclMakeMoneyIncome).performClick();
        FinclTodayIncomeActivity today = Robolectric.buildActivity(FinclTodayIncomeActivity.class, nextStarted()).setup().get();
        TextView t = today.findViewById(R.id.tvFinclTodayIncome);
        waitFor(() -> t.getText().length() > 0 && called("/fincl/income"));
        waitFor(() -> true);
        for (int id : new int[]{R.id.tvFinclTodayIncome, R.id.tvFinclTomorrowIncome, R.id.tvFinclYesterdayIncome, R.id.tvFinclCumulativeIncome}) {
            System.out.println(((TextView) today.findViewById(id)).getText());
        }
        main.findViewById(R.id.llFinclMakeMoneyZgck).performClick();
        Intent next = nextStarted();
        FinclIncomeDetailActivity detail = Robolectric.buildActivity(FinclIncomeDetailActivity.class, next).setup().get();
        waitFor(() -> called("/deposit/list"));
        waitFor(() -> true);
        Fragment child = detail.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = child.getView().findViewById(R.id.xrvZgand);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        View r = row(list, 0);
        System.out.println(((TextView) r.findViewById(R.id.tvIncomeDetailChildName)).getText() + " " + ((TextView) r.findViewById(R.id.tvIncomeDetailChildTheYear)).getText() + " " + ((TextView) r.findViewById(R.id.tvIncomeDetailChildMoney)).getText());
        System.out.println(((TextView) child.getView().findViewById(R.id.tvHeadIncomeDetailMoney)).getText() + " " + ((TextView) child.getView().findViewById(R.id.tvHeadIncomeDetailTitle)).getText());
        System.out.println(detail.getSupportFragmentManager().getFragments());
        main.findViewById(R.id.tvFinclMakeMoneyWithdrawals).performClick();
        System.out.println(nextStarted());
        System.out.println(server().log.stream().filter(l->!l.contains("pic")).map(l -> l.replaceAll("(app_key|_t|sign|token)=[^,}]*,? ?", "")).collect(java.util.stream.Collectors.toList()));
    }
}
