/*
 * Opens a screen when a push notification is tapped, based on the articleid value in its
 * additional data. A missing data object or key does nothing. The value "0" brings MainActivity
 * forward, and any other value opens TelrerixDetail for that article.
 */
package app.telrerix.ui;

import android.content.Intent;

import com.velbenia.telrerix.MainActivity;
import com.velbenia.telrerix.TelrerixDetail;

import org.json.JSONObject;

import notificationclick.NotificationClickEvent;
import notificationclick.NotificationClickHandler;

public final class NotificationClickListener implements NotificationClickHandler {
    public final MainActivity activity;

    public NotificationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // notificationclick.NotificationClickHandler
    public final void onClick(NotificationClickEvent event) {
        JSONObject additionalData = event.getNotification().getAdditionalData();
        if (additionalData != null) {
            // optString with a null fallback returns null when the key is absent, so the branch
            // below is skipped.
            String optString = additionalData.optString("articleid", null);
            if (optString != null) {
                boolean equals = optString.equals("0");
                MainActivity mainActivity = this.activity;
                if (equals) {
                    Intent intent = new Intent(mainActivity, MainActivity.class);
                    // NEW_TASK with REORDER_TO_FRONT brings an existing instance of the screen to
                    // the front of its task instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mainActivity.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(mainActivity, TelrerixDetail.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent2.putExtra("ArticleID", optString);
                // Passes an empty id array and index -1 in place of a list position, with type
                // "100".
                intent2.putExtra("ArrayArticleIDs", new int[0]);
                intent2.putExtra("SelectedIndex", -1);
                intent2.putExtra("ArticleTypeIDForDetail", "100");
                mainActivity.startActivity(intent2);
            }
        }
    }
}
