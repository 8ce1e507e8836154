// Stand-in for OneSignal: a notification click event.
package notificationclick;

public interface NotificationClickEvent {
    Object getNotification();
}
