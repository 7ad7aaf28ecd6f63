/*
 * Stand-in for the AppUpdate library's download manager. download() fetches the apk URL on a
 * background thread with HttpURLConnection into downloadPath/apkName (resuming a partial file when
 * breakpoint download is on) and then, if so configured, opens the install page with an
 * ACTION_VIEW intent.
 */
package com.azhon.appupdate.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager sInstance;

    private final Context mContext;
    private String mApkName;
    private String mApkUrl;
    private String mDownloadPath;
    private int mSmallIcon;
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private boolean mDownloading;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    /** Kept for callers; the stand-in shows no notification to put it on. */
    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        mDownloadPath = downloadPath;
        return this;
    }

    /** Starts the download; does nothing while one is still running. */
    public synchronized void download() {
        if (mDownloading) {
            log("already downloading");
            return;
        }
        mDownloading = true;
        final String url = mApkUrl;
        final File apk = new File(mDownloadPath, mApkName);
        final UpdateConfiguration configuration = mConfiguration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, apk, configuration.isBreakpointDownload());
                    log("downloaded " + apk);
                    if (configuration.isJumpInstallPage()) {
                        openInstallPage(apk);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                } finally {
                    synchronized (DownloadManager.this) {
                        mDownloading = false;
                    }
                }
            }
        }, "AppUpdate").start();
    }

    private void fetch(String url, File apk, boolean resume) throws IOException {
        File dir = apk.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long have = resume && apk.isFile() ? apk.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            log("GET " + url + " -> " + code);
            if (code == 416 && have > 0) {
                // Nothing left past what is on disk: the earlier download was complete.
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk, append);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void openInstallPage(File apk) {
        Uri uri;
        String authority = mContext.getPackageName() + ".fileprovider";
        // From Android 7 a file:// Uri may not leave the app; a FileProvider the app declares is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && mContext.getPackageManager().resolveContentProvider(authority, 0) != null) {
            uri = FileProvider.getUriForFile(mContext, authority, apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no installer for " + apk, e);
        }
    }

    private void log(String message) {
        if (mConfiguration.isEnableLog()) {
            Log.d(TAG, message);
        }
    }
}
