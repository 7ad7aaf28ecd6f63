/*
 * Tests the main shell over the server. It covers which bottom tabs demand a login, and how
 * MAIN_INDEX extras and VIEW links arriving by new intent switch tabs or open pages. It also
 * covers pressing back twice to exit and the toast shown when connectivity is lost. Tabs are
 * checked through the pager's current item: 0 is home, 3 orders and 4 mine.
 */
package com.pelrotra.zfand.homemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.fincl.fragment.FinclMakeMoneyFragment;
import com.pelrotra.zfand.ui.home.activity.JdChannelActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The shell: bottom tabs and their login gate, tab switching from outside, deep links, back to
 * exit and the no-network hint.
 */
public class MainActivityTest extends HomeTestCase {

    @Test
    public void tabsNeedLoginExceptHome() {
        MainActivity main = start(MainActivity.class, new Intent());
        NoScrollViewPager pager = main.findViewById(R.id.mainVp);
        tap(main.findViewById(R.id.rbtWelfare));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Signed out, the welfare tab starts login with MAIN_INDEX 100, and the pager stays on
        // home.
        assertEquals(100, login.getIntExtra(MainActivity.MAIN_INDEX, -1));
        assertEquals(0, pager.getCurrentItem());

        signIn();
        tap(main.findViewById(R.id.rbtMy));
        // Signed in, the mine tab opens in place, starts nothing and asks /acct.
        assertEquals(4, pager.getCurrentItem());
        assertNull(nextStarted());
        waitFor(() -> calls("/acct") > 0);
        tap(main.findViewById(R.id.rbtHome));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void mainIndexSwitchesTabAndReloadsHome() {
        signIn();
        // The controller is kept so that newIntent can deliver later intents to this same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        NoScrollViewPager pager = main.findViewById(R.id.mainVp);
        waitFor(() -> calls("/index") == 1);

        // Each MAIN_INDEX extra moves the pager; the make-money one also checks its radio button.
        controller.newIntent(new Intent().putExtra(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_MAKE_MONEY));
        assertTrue(main.getFragmentByIndex(pager.getCurrentItem()) instanceof FinclMakeMoneyFragment);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rbtMakeMoney)).isChecked());
        controller.newIntent(new Intent().putExtra(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_ORDER));
        assertEquals(3, pager.getCurrentItem());

        controller.newIntent(new Intent().putExtra(MainActivity.MAIN_INDEX, MainActivity.MAIN_INDEX_HOME));
        assertEquals(0, pager.getCurrentItem());
        // Returning home by intent fetches /index again, which makes the second call.
        waitFor(() -> calls("/index") == 2);
    }

    @Test
    public void deepLinksOpenTheirPages() {
        // A VIEW link at launch opens the goods detail carrying the link's id.
        start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("zfand://app/tbk/item?id=42")));
        Intent detail = nextStarted();
        assertEquals(TbGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The same routing works for a link that arrives later through newIntent.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zfand://app/jtk/index")));
        assertEquals(JdChannelActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The first back only shows the exit hint; the second finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.module_main_back_text), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void lostNetworkShowsHint() {
        MainActivity main = start(MainActivity.class, new Intent());
        // With a network present, the connectivity broadcast shows no toast.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The always-true wait only lets the broadcast be handled before the check.
        waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next broadcast show the failure toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        assertEquals(main.getString(R.string.module_network_fail), ShadowToast.getTextOfLatestToast());
    }
}
