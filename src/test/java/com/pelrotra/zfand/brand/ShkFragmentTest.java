/*
 * Drives the main page's brand tab in one long test. While signed out, the tab sends the user to
 * login. After signIn, the same tap loads the open halls, the halls to come and the adverts, and
 * each of their taps is checked by the intent it starts. Counts and titles come from the fake shop
 * catalogue that the other brand tests share.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The brand tab of the main page (signed in only) lists the open halls with their goods and the halls to come.
 */
public class ShkFragmentTest extends BrandTestCase {

    @Test
    public void brandTabListsHallsAndOpensOpenOnes() {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rbtBrand));
        // The first tap only starts login. The halls load on a later tap, once a user is signed
        // in.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        signIn();
        tap(main.findViewById(R.id.rbtBrand));
        RecyclerView started = (RecyclerView) main.findViewById(R.id.rvShkStartShop);
        RecyclerView advance = (RecyclerView) main.findViewById(R.id.rvShkAdvanceShop);
        // The wait is on the open halls' count. The coming halls and the adverts are asserted
        // without a wait, so they must already be set by then.
        waitFor(() -> started.getAdapter().getItemCount() == 2);
        assertEquals(1, advance.getAdapter().getItemCount());
        RecyclerView adverts = (RecyclerView) main.findViewById(R.id.rvShkAdvert);
        assertEquals(2, adverts.getAdapter().getItemCount());
        tap(row(adverts, 0));
        assertEquals("101", nextStarted().getStringExtra("id"));

        View hall = row(started, 0);
        assertEquals("夏日服饰馆", ((TextView) hall.findViewById(R.id.tvShkShopTitle)).getText().toString());
        assertEquals("距结束", ((TextView) hall.findViewById(R.id.tvShkShopEndTime)).getText().toString());
        RecyclerView goods = (RecyclerView) hall.findViewById(R.id.rvShkShopGoods);
        assertEquals(3, goods.getAdapter().getItemCount());
        // The third good is sold out, so its tap shows a toast and starts nothing, while the first
        // good opens item 1001.
        tap(row(goods, 2).findViewById(R.id.rlShkGoods));
        assertEquals("该商品已售罄", ShadowToast.getTextOfLatestToast());
        tap(row(goods, 0).findViewById(R.id.rlShkGoods));
        assertEquals("1001", nextStarted().getStringExtra("id"));
        tap(hall.findViewById(R.id.rlShkShop));
        assertEquals("101", nextStarted().getStringExtra("id"));

        View coming = row(advance, 0);
        assertEquals("距开始", ((TextView) coming.findViewById(R.id.tvShkShopEndTime)).getText().toString());
        // A hall that has not opened yet starts no page when tapped.
        tap(coming.findViewById(R.id.rlShkShop));
        assertNull(nextStarted());
    }
}
