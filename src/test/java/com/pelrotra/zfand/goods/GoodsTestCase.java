package com.pelrotra.zfand.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrotra.zfand.ShopTestCase;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import shop.GoodsApi;

/**
 * Tests of the goods area: goods details, channels, albums, search.
 */
public abstract class GoodsTestCase extends ShopTestCase {

    protected GoodsApi goods() {
        return server().api(GoodsApi.class);
    }

    /** The page the app just started, created and resumed. */
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextStarted();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user taps the view (the main looper runs first: ButterKnife lets one tap through per pass). */
    protected void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user pulls the list down: the refresh layout calls its listener. */
    protected void pull(SwipeRefreshLayout layout) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays the list out on a phone-sized screen, so its rows are bound. */
    protected RecyclerView layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The user scrolls the list to its end and lets go. */
    protected void scrollToEnd(RecyclerView list) {
        layout(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Time passes on the main looper (delayed work falls due). */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The row's view at the adapter position, after a layout pass. */
    protected View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Number of calls of the path the server has answered, with these parameters ("sort=4") if given. */
    protected int calls(String path, String... params) {
        int n = 0;
        for (String call : server().log) {
            boolean match = call.startsWith(path + " ");
            for (String param : params) {
                match &= call.matches(".*[{ ]" + java.util.regex.Pattern.quote(param) + "[,}].*");
            }
            n += match ? 1 : 0;
        }
        return n;
    }
}
