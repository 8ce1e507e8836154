// Stand-in for OneSignal: a received notification.
package com.onesignal.notifications.internal;

import org.json.JSONObject;

public class e_2 {
    public final JSONObject additionalData;

    public e_2(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
