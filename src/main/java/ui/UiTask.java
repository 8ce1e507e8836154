/*
 * Runs for a screen whose load did not succeed. It dismisses that screen's progress dialog and
 * makes one of its layouts visible. The cast follows kind, so source.target must match it; any
 * kind other than 13 or 14 is treated as the article list.
 */
package ui;

import android.view.View;

import com.velbenia.telrerix.QuizListActivity;
import com.velbenia.telrerix.TelrerixDetail;
import com.velbenia.telrerix.TelrerixList;

import app.task.DispatchRunnable;

/** Offline or a failed fetch on a screen (kind 13 quiz list, 14 detail, 15 article list): ends loading, shows the error layout. */
public final class UiTask implements Runnable {
    public final DispatchRunnable source;
    public final int kind;

    public UiTask(DispatchRunnable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                QuizListActivity activity = (QuizListActivity) source.target;
                activity.loadingDialog.dismiss();
                // For the quiz list the layout shown is contentLayout, and for the article list
                // (default) it is listLayout; only kind 14 uses errorLayout.
                activity.contentLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 14: {
                TelrerixDetail activity = (TelrerixDetail) source.target;
                activity.progressDialog.dismiss();
                activity.errorLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                TelrerixList activity = (TelrerixList) source.target;
                activity.progressDialog.dismiss();
                activity.listLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
