// Stand-in for OneSignal: the notifications manager.
package com.onesignal.notifications;

import android.app.NotificationManager;
import com.onesignal.PermissionResult;
import com.onesignal.internal.OneSignalImp;
import com.onesignal.notifications.internal.Notification;
import com.onesignal.notifications.internal.NotificationClickEventImpl;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import notificationclick.NotificationClickHandler;
import org.json.JSONObject;

public class NotificationsManager {
    public final OneSignalImp sdk;
    public final List<NotificationClickHandler> clickHandlers = new CopyOnWriteArrayList<>();

    public NotificationsManager(OneSignalImp sdk) {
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
        NotificationClickEventImpl event = new NotificationClickEventImpl(new Notification(additionalData));
        for (NotificationClickHandler handler : clickHandlers) {
            handler.onClick(event);
        }
    }
}
