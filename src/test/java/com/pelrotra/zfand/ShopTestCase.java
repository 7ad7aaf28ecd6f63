/*
 * Shared setup and helpers for tests that drive real app pages against the server held in TestApp.
 * Before each test, the static state a new process would start with is reset. After each test, the
 * main looper is pumped until the server log stops growing. The helpers act as the user or the
 * outside world: they start a page or take the next one the app started, tap, lay out, pull to
 * refresh, deliver a WeChat answer, install WeChat and count the server's logged calls. waitFor is
 * the one loop they all use to let answers from other threads reach the main thread.
 */
package com.pelrotra.zfand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.UserInfoUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import shop.ShopServer;
import shop.Users;

/**
 * Base of the app's tests: the app started as TestApp does, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class ShopTestCase {

    /**
     * Each test is a new start of the app: the statics a new process starts with are set back
     * (ButterKnife takes taps again, the double-tap filter has seen no tap).
     */
    @Before
    public void freshProcess() throws Exception {
        // DebouncingOnClickListener turns this static flag off on a tap and back on through a
        // posted task. It is set on here because an earlier test may have ended before that task
        // ran.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field lastClick = ClickFilterUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Back to 0, as a new process would start with it.
        lastClick.set(null, 0L);
        ConstantsUtils.IS_WAITING_REVIEW = false;
        // Glide's one instance and its one disk cache are made again, in this test's app data.
        for (Field one : new Field[]{Glide.class.getDeclaredField("glide"), DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            one.setAccessible(true);
            // With these nulled, Glide builds both again on next use, bound to the current test's
            // application rather than an earlier one.
            one.set(null, null);
        }
        // Nothing has signed in to Taobao or paid with Alipay yet.
        PayTask.setAnswer(null);
        AlibcLogin.nextLogin = null;
        // The callback ignores the result: the logout only clears a session a previous test may
        // have left.
        AlibcLogin.getInstance().logout(null, new LogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Lets the calls this test started end in this test: an answer that came later would reach the
     * next test's app (and a 401 from the fresh server would sign it out).
     */
    @After
    public void endCalls() {
        // Holds the time of the last change and the log size at that time; it is an array so the
        // lambda can update both.
        long[] quiet = {System.currentTimeMillis(), server().log.size()};
        waitFor(() -> {
            if (server().log.size() != quiet[1]) {
                quiet[0] = System.currentTimeMillis();
                quiet[1] = server().log.size();
            }
            // Ends once 300 ms pass with no new call. waitFor's 10 s limit fails the test if calls
            // keep coming.
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    protected ShopServer server() {
        return TestApp.server;
    }

    /** Throws the checked exception unchecked: a handler that throws an IOException drops the connection. */
    @SuppressWarnings("unchecked")
    protected static <E extends Exception> RuntimeException sneaky(Exception e) throws E {
        // The cast is unchecked and erased, so the checked exception is thrown as it is. The
        // RuntimeException return type lets callers write throw sneaky(e); the method never
        // returns a value.
        throw (E) e;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected void waitFor(Callable<Boolean> condition) {
        // Deadline is 10 s from now. The condition is always checked at least once, after the
        // looper has run.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                // A condition that throws a checked exception ends the wait with an
                // IllegalStateException wrapping it.
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a new user in, as a finished login leaves the app. */
    protected Users.User signIn() {
        // The user is looked up by a fixed phone number. The token the server's login returns is
        // then saved the way the app keeps it, so pages see a signed-in user.
        Users.User user = server().users.byPhone("13800138000");
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(server().users.login(user));
        return user;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the page through create, start and resume, so it is on screen and has sent
        // its first calls.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * WeChat's answer to a request the app sent (login, share, pay): delivered to the app's entry
     * page (wxapi.WXEntryActivity or WXPayEntryActivity) the way WeChat delivers it, through the SDK.
     */
    protected <T extends Activity> T wxReply(BaseResp resp, Class<T> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + RuntimeEnvironment.getApplication().getString(R.string.wx_app_id);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts the entry page by an intent, which Robolectric only records. The page is
        // therefore built from that intent, so its onCreate hands the answer to the SDK.
        T activity = Robolectric.buildActivity(entry, nextStarted()).setup().get();
        // A single looper pass delivers the broadcast the entry page sent to the page that is
        // waiting for it.
        waitFor(() -> true);
        return activity;
    }

    /** The page the app just started, created and resumed. */
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextStarted();
        // A missing start and a different page both fail the test, naming the intent that was
        // found. Either way nextStarted has already taken that intent off the queue.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user taps the view; the main looper runs before and after (ButterKnife takes one tap per pass). */
    protected void tap(View view) {
        // The pass before the tap runs a pending re-enable of ButterKnife's tap flag; the pass
        // after runs whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A layout pass of the view on a 1080 x 1920 screen, so that lists bind their rows. */
    protected <V extends View> V layOut(V view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The row's view at the adapter position, scrolled to and laid out. */
    protected View row(RecyclerView list, int position) {
        // The first layout gives the list its size so it can scroll; the second binds the rows at
        // the new position.
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user pulls the list down: the refresh layout calls its listener. */
    protected void pull(SwipeRefreshLayout layout) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            // Set first, since a real pull leaves the layout refreshing when the listener runs.
            // The listener is read from the private field because the layout offers no getter for
            // it.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Number of calls of the path the server had, with these parameters ("sort=4") if given. */
    protected int calls(String path, String... params) {
        int n = 0;
        for (String call : server().log) {
            // The path must be followed by a space, so "/shk/pay" does not match a "/shk/payment"
            // call.
            boolean match = call.startsWith(path + " ");
            for (String param : params) {
                // Each param must stand whole, between '{' or a space on the left and ',' or '}'
                // on the right. A call logged as "/list {page=1, sort=4}" matches "sort=4", but
                // one ending "sort=40}" does not.
                match &= call.matches(".*[{ ]" + java.util.regex.Pattern.quote(param) + "[,}].*");
            }
            n += match ? 1 : 0;
        }
        return n;
    }

    /**
     * Installs WeChat on the device. The SDK takes WeChat as installed only when the package
     * com.tencent.mm is signed with WeChat's own certificate, which it holds in WXApiImplComm; it
     * sends a payment only to the page WeChat names in its OPEN_SDK_PAY_ENTRY_CLASSNAME meta-data.
     */
    protected static void installWeChat() throws Exception {
        // The SDK's own certificate string is read so the installed package carries exactly the
        // signature the SDK checks for.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // Registers the package with Robolectric's package manager for the rest of this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The next page the app started, or null. */
    protected Intent nextStarted() {
        // Each call takes the intent off Robolectric's queue of started pages, so a second call
        // returns the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
