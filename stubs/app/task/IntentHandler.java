// Stand-in for Firebase Messaging's activity callbacks: notes a notification open from an activity's intent.
package app.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class IntentHandler {
    public static void handle(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            Log.d("FirebaseMessaging", "notification opened: " + extras.keySet());
        }
    }
}
