/*
 * Helpers shared by the "my" area's tests: they reach the MineApi part of the fake server, act on
 * views as a user would and wait for the pages the app starts. Taps and dialog taps idle the main
 * looper so posted work runs before the next step. List helpers first lay the RecyclerView out at
 * phone size so it has child rows to read. started polls nextStarted because routing starts pages
 * later, and opened builds the started page from that intent.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ShopTestCase;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.utils.UserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shop.MineApi;
import shop.Users;

/**
 * Base of the "my" area's tests: its part of the server and short ways to type, tap and follow the
 * page the app opens.
 */
public abstract class MineTestCase extends ShopTestCase {

    protected MineApi mine() {
        return server().api(MineApi.class);
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes the next tap only after that). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets animations (rising numbers, tickers) and delayed posts run to their end. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The text of a row of the user info page. */
    protected static String row(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.tvUserInfoCanterText)).getText().toString();
    }

    /** The view with this id in each row the list shows (laid out on a phone screen). */
    protected static List<View> rows(RecyclerView list, int id) {
        // A RecyclerView creates child views only when laid out; only rows that fit in the
        // 1920-pixel height are bound, so a longer list yields just its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Rows without this id are skipped, so indexes in the result count only matching rows.
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    /** The whole row (the list's child) holding the position-th view with this id. */
    protected static View item(RecyclerView list, int id, int position) {
        View view = rows(list, id).get(position);
        // Climbs from the found view until its parent is the list itself.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : rows(list, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Taps a view of the dialog shown last. */
    protected static void dialogTap(int id) {
        // Idles first so a dialog opened by the click before is already showing.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Signs in a user who came by WeChat and has no phone yet. */
    protected Users.User signInByWeChat() {
        Users.User user = server().users.byWx("wx_test");
        // Stores the token the server issues, as the app's own login would.
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(server().users.login(user));
        return user;
    }

    /** The SMS code last sent to the phone, as the user reads it. */
    protected String code(String phone) {
        return server().users.lastCode(phone);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next page the app starts, waited for: ARouter starts pages after its interceptors ran. */
    protected Intent started() {
        Intent[] next = new Intent[1];
        // The intent that ended the wait is stored in the array, since the lambda can't assign a
        // local variable.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The page the app starts next, which must be of this type, set up as the system would. */
    protected <T extends Activity> T opened(Class<T> type) {
        Intent intent = started();
        // Fails if the app opened a page of another type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the app's own intent so its extras reach the page.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected void assertStarted(Class<? extends Activity> type) {
        assertEquals(type.getName(), started().getComponent().getClassName());
    }
}
