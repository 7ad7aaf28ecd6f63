/*
 * Prepares the test process before the app's own startup runs in super.onCreate. The server object
 * lives in a static field for the whole run. The first start creates it from the app's key and
 * secret and publishes its address as the zfand.api system property; later starts only reset it.
 * ARouter's route classes are listed from the test classpath and written into its cache
 * preferences. Its init flags are then cleared, so App.onCreate can init ARouter again for each
 * new application.
 */
package com.pelrotra.zfand;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrotra.zfand.base.App;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import shop.ShopServer;

/**
 * The app as the tests start it: what the device does before App.onCreate is done here. The
 * stand-in server runs (fresh state for every test) and the "zfand.api" setting points at it;
 * ARouter's route cache is filled, since its tables are found by reading an APK's dex files, which
 * Robolectric has not; ARouter's one-time init is undone so it binds to this test's application.
 */
public class TestApp extends App {

    public static ShopServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = new ShopServer(getString(R.string.app_key), getString(R.string.app_secret));
                // The value start(0) returns is published as zfand.api for the app to read.
                System.setProperty("zfand.api", server.start(0));
            } else {
                server.reset();
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Set<String> routes = new HashSet<>();
            URL dir = getClass().getClassLoader().getResource("com/alibaba/android/arouter/routes");
            // This works only when the route classes sit in a directory on the classpath, since
            // turning the URL into a File needs a file URL. Each file name minus ".class" gives a
            // class name: X.class becomes com.alibaba.android.arouter.routes.X.
            for (String name : new File(dir.toURI()).list()) {
                routes.add("com.alibaba.android.arouter.routes." + name.replace(".class", ""));
            }
            SharedPreferences cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
            // The stored version name and code are this package's own, so the cache matches the
            // installed version. commit writes at once, before super.onCreate reads it.
            cache.edit().putStringSet("ROUTER_MAP", routes).putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode).commit();
            for (String owner : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(owner).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.set(null, false);
            }
        } catch (Exception e) {
            // Any failure stops the app start, so a test never runs with a half-prepared app.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
