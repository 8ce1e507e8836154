// Stand-in for OneSignal: the notifications manager.
package com.onesignal.notifications;

import android.app.NotificationManager;
import com.onesignal.PermissionResult;
import com.onesignal.internal.c_2;
import com.onesignal.notifications.internal.e_2;
import com.onesignal.notifications.internal.f;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import notificationclick.NotificationClickHandler;
import org.json.JSONObject;

public class NotificationsManager {
    public final c_2 sdk;
    public final List<NotificationClickHandler> clickHandlers = new CopyOnWriteArrayList<>();

    public NotificationsManager(c_2 sdk) {
        this.sdk = sdk;
    }

    // No user can be asked here: answers with whether the device lets the app notify now.
    public void requestPermission(boolean fallbackToSettings, PermissionResult callback) {
        NotificationManager manager = sdk.context == null ? null : sdk.context.getSystemService(NotificationManager.class);
        callback.onResult(manager != null && manager.areNotificationsEnabled());
    }

    public void addClickListener(NotificationClickHandler handler) {
        clickHandlers.add(handler);
    }

    public void removeClickListener(NotificationClickHandler handler) {
        clickHandlers.remove(handler);
    }

    // What the push service does when a notification is opened: its additional data (may be null)
    // goes to every click handler.
    public void deliverClick(JSONObject additionalData) {
        f event = new f(new e_2(additionalData));
        for (NotificationClickHandler handler : clickHandlers) {
            handler.onClick(event);
        }
    }
}
