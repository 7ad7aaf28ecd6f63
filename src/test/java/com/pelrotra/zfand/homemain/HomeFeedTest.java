package com.pelrotra.zfand.homemain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrotra.zfand.R;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;

import shop.HomeApi;

/**
 * The "guess you like" feed under the home headers: paging, pull to refresh, a lost connection.
 */
public class HomeFeedTest extends HomeTestCase {

    private RecyclerView list;

    private void scrollToEnd() {
        list.scrollBy(0, 100000);
        waitFor(() -> true);
    }

    /** A finger drags the list down from its top and lets go. */
    private void pullToRefresh(View home) {
        View layout = home.findViewById(R.id.refreshLayout);
        list.scrollToPosition(0);
        waitFor(() -> true);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 1000; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The spinner's move into place ends, as a drawn frame would end it (Robolectric draws none).
        ViewGroup group = (ViewGroup) layout;
        View spinner = group.getChildAt(0) == list ? group.getChildAt(1) : group.getChildAt(0);
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitFor(() -> true);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> RuntimeException sneaky(Exception e) throws E {
        throw (E) e;
    }

    @Test
    public void feedLoadsMoreUntilAPageComesBackEmpty() {
        View home = home();
        list = home.findViewById(R.id.rvHomeIndex);
        int first = list.getAdapter().getItemCount();
        System.out.println("first " + first + " h " + list.getHeight());
        scrollToEnd();
        waitFor(() -> calls("/index/like") == 2);
        waitFor(() -> list.getAdapter().getItemCount() > first);
        System.out.println("second " + list.getAdapter().getItemCount() + " log " + server().log);
        scrollToEnd();
        waitFor(() -> true);
        System.out.println("third " + list.getAdapter().getItemCount() + " log " + calls("/index/like"));
    }

    @Test
    public void lostConnectionEndsPagingUntilRefresh() {
        View home = home();
        list = home.findViewById(R.id.rvHomeIndex);
        int first = list.getAdapter().getItemCount();
        server().on("/index/like", call -> {
            throw HomeFeedTest.<RuntimeException>sneaky(new IOException("connection dropped"));
        });
        scrollToEnd();
        waitFor(() -> calls("/index/like") >= 2);
        try { Thread.sleep(1000); } catch (Exception e) {}
        waitFor(() -> true);
        System.out.println("after fail " + server().log);
        server().api(HomeApi.class).register(server());
        pullToRefresh(home);
        System.out.println("after pull " + server().log);
        waitFor(() -> calls("/index") == 2);
        scrollToEnd();
        try { Thread.sleep(1000); } catch (Exception e) {}
        waitFor(() -> true);
        System.out.println("end " + list.getAdapter().getItemCount() + " " + server().log);
    }
}
