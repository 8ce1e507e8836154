// Stand-in for OneSignal: a notification click listener.
package notificationclick;

public interface NotificationClickHandler {
    void onClick(NotificationClickEvent event);
}
