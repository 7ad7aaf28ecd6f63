/*
 * Immutable description of one analytics event: an id plus an optional key/value map, read by
 * TACAnalyticsService. The service sends it as a key/value event when the map is non-null and as a
 * plain event otherwise. With the constructors shown, the parameter array is always null.
 */
package com.tencent.tac.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Properties;

public class TACAnalyticsEvent {

    private final String eventId;

    private final String[] eventParams;

    private final Properties properties; //a key/value map

    public TACAnalyticsEvent(@NonNull String eventId, @Nullable Properties props) {
        this.eventId = eventId;
        this.properties = props;
        this.eventParams = null;
    }

    public TACAnalyticsEvent(@NonNull String eventId) {
        this.eventId = eventId;
        this.eventParams = null;
        this.properties = null;
    }

    String getEventId() {
        return eventId;
    }

    Properties getProperties() {
        return properties;
    }

    String[] getEventParams() {
        return eventParams;
    }


}
