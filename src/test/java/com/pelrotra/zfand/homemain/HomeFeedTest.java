/*
 * Tests the home feed's paging against /index/like, counting that endpoint's calls to tell which
 * pages were asked for. feed() opens home and stores its list in a field that the scroll and
 * refresh helpers use, so every test calls it first. The first screen holds five header rows and
 * sixteen goods.
 */
package com.pelrotra.zfand.homemain;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrotra.zfand.R;

import org.junit.Test;

import java.io.IOException;

import shop.HomeApi;

/**
 * The "guess you like" feed under the home headers: paging, back to top, pull to refresh, a lost
 * connection.
 */
public class HomeFeedTest extends HomeTestCase {

    private RecyclerView list;

    private View feed() {
        View home = home();
        list = home.findViewById(R.id.rvHomeIndex);
        return home;
    }

    /** Scrolls to the list's end, which asks for the next page; waits for that many calls in all. */
    private void scrollToEnd(int likeCalls) {
        // A scroll far past any content lands at the list's end, which triggers the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> calls("/index/like") == likeCalls);
    }

    /** A finger drags the list down from its top and lets go. */
    private void pullToRefresh(View home) {
        list.scrollToPosition(0);
        pull(home.findViewById(R.id.refreshLayout));
    }

    /** Lets an answer on its way reach the app (one that changes nothing on screen). */
    private void settle() {
        // Waits a fixed second of wall time, since the answer changes nothing the test could poll
        // for.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void feedLoadsMoreUntilAPageComesBackEmpty() {
        View home = feed();
        // Five header rows plus sixteen goods; the next pages add 13 and 12 goods.
        assertEquals(5 + 16, list.getAdapter().getItemCount());
        scrollToEnd(2);
        // the brand street's fifth good ends its list
        waitFor(() -> list.getAdapter().getItemCount() == 5 + 16 + 13);
        scrollToEnd(3);
        waitFor(() -> list.getAdapter().getItemCount() == 5 + 16 + 13 + 12);
        scrollToEnd(4);
        // The fourth page comes back empty. A nudge up and back down must then not ask again, so
        // the call count stays at 4 and the items at 5 + 41 (16 + 13 + 12 = 41).
        settle();
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        settle();
        assertEquals(4, calls("/index/like"));
        assertEquals(5 + 41, list.getAdapter().getItemCount());

        View top = home.findViewById(R.id.ivGoodsDetailTop);
        assertEquals(View.VISIBLE, top.getVisibility());
        tap(top);
        // The list is laid out after the tap so that the first visible position reflects the jump
        // to the top.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void lostConnectionEndsPagingUntilRefresh() {
        View home = feed();
        // From here every page request fails with an I/O error.
        server().on("/index/like", call -> {
            throw sneaky(new IOException("connection dropped"));
        });
        list.scrollBy(0, 100000);
        waitFor(() -> calls("/index/like") >= 2);
        settle();
        // Registering HomeApi again restores its normal handlers before the refresh.
        server().api(HomeApi.class).register(server());
        pullToRefresh(home);
        waitFor(() -> calls("/index") == 2 && list.getAdapter().getItemCount() == 5 + 16);
        endCalls();
        // After the refresh paging works again: exactly one more like call adds a page of 13
        // goods.
        scrollToEnd(calls("/index/like") + 1);
        waitFor(() -> list.getAdapter().getItemCount() == 5 + 16 + 13);
    }
}
