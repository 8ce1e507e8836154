/*
 * Handles the rate button. It stores dontshowagain through the shared editor, opens a store page
 * for this app's package, and then dismisses the dialog.
 */
package rater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velbenia.telrerix.R;

/** Rate now: opens the app's store page and never asks again. */
public final class RateClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int kind;
    public final SharedPreferences.Editor editor;

    public RateClickListener(Context context, int kind, SharedPreferences.Editor editor) {
        this.context = context;
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true);
        // apply writes in the background. The flag is queued before the store page takes the user
        // out of the app.
        editor.apply();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.AppStorePlayUrl) + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Used only when no activity handles the AppStorePlayUrl link; this one is built from
            // GooglePlayUrl and the same package name.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.GooglePlayUrl) + context.getPackageName())));
        }
        dialog.dismiss();
    }
}
