// Stand-in for OneSignal: the SDK.
package com.onesignal.internal;

import android.content.Context;
import com.onesignal.notifications.NotificationsManager;

public class OneSignalImp {
    public Context context;
    public String appId;
    public final NotificationsManager notifications = new NotificationsManager(this);

    /**
     * Only stores both; OneSignal also starts up here.
     */
    public void initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public NotificationsManager getNotifications() {
        return notifications;
    }
}
