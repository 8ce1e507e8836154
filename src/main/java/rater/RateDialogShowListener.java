/*
 * Gives the rating dialog's three buttons the BaseColor resource. It runs in onShow because
 * AlertDialog.getButton returns the buttons only after the dialog has been shown.
 */
package rater;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velbenia.telrerix.R;

/** Colours the rating dialog's buttons in the app's colour once it shows. */
public final class RateDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public RateDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        int color = dialog.getContext().getColor(R.color.BaseColor);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(color);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
    }
}
