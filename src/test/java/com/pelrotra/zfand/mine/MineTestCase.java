package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;

import com.pelrotra.zfand.ShopTestCase;
import com.pelrotra.zfand.utils.ConstantsUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import shop.MineApi;

/**
 * Base of the "my" area's tests: its part of the server and short ways to type, tap and follow the
 * page the app opens.
 */
public abstract class MineTestCase extends ShopTestCase {

    @After
    public void endReview() {
        ConstantsUtils.IS_WAITING_REVIEW = false;
    }

    protected MineApi mine() {
        return server().api(MineApi.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets animations (rising numbers, tickers) and delayed posts run to their end. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Installs WeChat on the device. The SDK takes WeChat as installed only when the package
     * com.tencent.mm is signed with WeChat's own certificate, which it holds in WXApiImplComm.
     */
    protected static void installWeChat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The next page the app starts, waited for: ARouter starts pages after its interceptors ran. */
    protected Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The page the app starts next, which must be of this type, set up as the system would. */
    protected <T extends Activity> T opened(Class<T> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected void assertStarted(Class<? extends Activity> type) {
        assertEquals(type.getName(), started().getComponent().getClassName());
    }
}
