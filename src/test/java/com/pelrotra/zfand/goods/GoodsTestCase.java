/*
 * Helpers for the goods tests: they reach the test server's goods store, drive a list to its last
 * row as a user would, and advance the main looper's clock so that delayed work posted earlier
 * runs.
 */
package com.pelrotra.zfand.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.pelrotra.zfand.ShopTestCase;



import shop.GoodsApi;

/**
 * Tests of the goods area: goods details, channels, albums, search.
 */
public abstract class GoodsTestCase extends ShopTestCase {

    protected GoodsApi goods() {
        return server().api(GoodsApi.class);
    }

    /** The user scrolls the list to its end and lets go. */
    protected void scrollToEnd(RecyclerView list) {
        // The layout before and after the jump makes the last row real. No real drag ever ends
        // here, so the idle state is reported by hand afterwards.
        layOut(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Time passes on the main looper (delayed work falls due). */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
