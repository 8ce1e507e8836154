// Stand-in for OneSignal: a notification click event.
package com.onesignal.notifications.internal;

import notificationclick.NotificationClickEvent;

public class NotificationClickEventImpl implements NotificationClickEvent {
    public final Notification notification;

    public NotificationClickEventImpl(Notification notification) {
        this.notification = notification;
    }

    @Override
    public Notification getNotification() {
        return notification;
    }
}
