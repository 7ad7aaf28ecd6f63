/*
 * Stand-in for the AppUpdate library's settings: the choices DownloadManager reads while it
 * fetches and opens a new apk.
 */
package com.azhon.appupdate.config;

public class UpdateConfiguration {

    private boolean mEnableLog;
    private boolean mJumpInstallPage = true;
    private boolean mBreakpointDownload = true;
    private boolean mShowNotification = true;
    private boolean mForcedUpgrade;

    /** Logs each download step. */
    public UpdateConfiguration setEnableLog(boolean enableLog) {
        mEnableLog = enableLog;
        return this;
    }

    /** Opens the install page once the apk is downloaded. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        mJumpInstallPage = jumpInstallPage;
        return this;
    }

    /** Resumes a partly downloaded apk instead of starting again. */
    public UpdateConfiguration setBreakpointDownload(boolean breakpointDownload) {
        mBreakpointDownload = breakpointDownload;
        return this;
    }

    /**
     * Kept for callers; the stand-in shows no download notification.
     */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        mShowNotification = showNotification;
        return this;
    }

    /**
     * Kept for callers; the stand-in shows no dialog of its own, so the app's update dialog is
     * what enforces a forced upgrade.
     */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        mForcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isEnableLog() {
        return mEnableLog;
    }

    public boolean isJumpInstallPage() {
        return mJumpInstallPage;
    }

    public boolean isBreakpointDownload() {
        return mBreakpointDownload;
    }
}
