/*
 * Stores the user's choice as a single true boolean through the shared editor and closes the
 * dialog. Any option other than 0 writes dontshowagain.
 */
package rater;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** Option 0 (later) sets remindmelater; 1 (no) stops asking. */
public final class RateOptionListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final int option;

    public RateOptionListener(SharedPreferences.Editor editor, int option) {
        this.editor = editor;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean(option == 0 ? "remindmelater" : "dontshowagain", true);
        editor.apply();
        dialog.dismiss();
    }
}
