// Stand-in for OneSignal: a received notification.
package com.onesignal.notifications.internal;

import org.json.JSONObject;

public class Notification {
    public final JSONObject additionalData;

    public Notification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
