// Stand-in for OneSignal: a notification click event.
package notificationclick;

import com.onesignal.notifications.internal.Notification;

public interface NotificationClickEvent {
    Notification getNotification();
}
