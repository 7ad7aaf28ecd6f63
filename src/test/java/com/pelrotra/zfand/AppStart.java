/*
 * Runs the whole app once under Robolectric and prints what its first screen shows. The launcher
 * activity is found from the package's launch intent and created. The main looper is then pumped
 * while the server's call log grows. Once the log has been still for half a second, the window is
 * laid out at 1080 x 1920. Every visible, non-empty text is then printed with its position,
 * walking the view tree depth first. The server, shared through TestApp, is stopped last.
 */
package com.pelrotra.zfand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start command: the app run under Robolectric, the host here. TestApp does the
 * host's part (the stand-in server started and the app pointed at it, ARouter's route cache
 * filled); then the launcher page is built from the launcher intent, and once the home tab has
 * its answers, the texts that the screen shows are printed. The run ends by itself and stops the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest's launcher entry, so this follows whichever page
        // the app declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The answers arrive on OkHttp's threads: run the main looper until the server has been
        // quiet for half a second.
        long quietSince = System.currentTimeMillis();
        int calls = 0;
        // calls == 0 keeps waiting until at least one request has reached the server, so a quiet
        // half second before the first call does not end the wait.
        while (System.currentTimeMillis() - quietSince < 500 || calls == 0) {
            // idle runs the answers that were posted to the main thread, so the page binds them.
            shadowOf(Looper.getMainLooper()).idle();
            if (TestApp.server.log.size() != calls) {
                calls = TestApp.server.log.size();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        // Gives every view its size and position on the stated screen before the tree is walked.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        System.out.println("==== " + launcher.getSimpleName() + " on a 1080 x 1920 screen ====");
        print(screen);
        System.out.println("==== end of screen ====");
        TestApp.server.stop();
    }

    private static void print(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Views that are hidden, or whose bounds miss the screen, are skipped along with their
        // children. Rect.intersects needs a real overlap, so a view starting at y 1920 only
        // touches the edge and is skipped.
        if (!view.isShown() || !Rect.intersects(new Rect(0, 0, 1080, 1920),
                new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()))) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText() + "  @" + at[0] + "," + at[1]);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
