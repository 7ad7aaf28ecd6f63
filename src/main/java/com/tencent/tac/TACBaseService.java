package com.tencent.tac;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Base for services that want id change callbacks while active.
 */
public abstract class TACBaseService {

    private volatile boolean active;

    protected TACBaseService() {}

    protected void onUserIdChanged(@NonNull Context appContext, @Nullable String userId) {
        // Do nothing yet.
    }

    protected void onDeviceIdChanged(@NonNull Context appContext, @Nullable String deviceId) {
        // Do nothing yet.
    }

    /**
     * Check if this service is active or not
     * @return true if it is started.
     */
    public final synchronized boolean isActive() {
        return active;
    }

    /**
     * Change this service's active state.
     * @param value mentions whether the service should be activated.
     */
    public final synchronized void setActive(boolean value) {
        active = value;
        if (value) {
            TACApplication.registerService(this);
        } else {
            TACApplication.unregisterService(this);
        }
    }

}
