// Stand-in for OneSignal: a notification click event.
package com.onesignal.notifications.internal;

import notificationclick.NotificationClickEvent;

public class f implements NotificationClickEvent {
    public final e_2 notification;

    public f(e_2 notification) {
        this.notification = notification;
    }

    @Override
    public e_2 getNotification() {
        return notification;
    }
}
