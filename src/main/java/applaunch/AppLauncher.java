/*
 * Starts a package by name. It first tries the app's own launch intent, and if the app is not
 * installed it tries a URL built from AppStorePlayUrl plus the package name.
 */
package applaunch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbenia.telrerix.R;

/** Opens an installed app, else its store page. */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static void openApp(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.AppStorePlayUrl) + packageName));
        }
        // NEW_TASK lets a context that is not an activity start the intent.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(launch);
        } catch (ActivityNotFoundException e) {
            // Used only when nothing handles the first intent; this URL is built from
            // GooglePlayUrl and the same package name.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.GooglePlayUrl) + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
