/*
 * Click handler that sends the user to an app identified by Config.playStoreId. Action 0 appends
 * that id to the GooglePlayUrl string and opens the result with a VIEW intent; any other action
 * passes the id to AppLauncher.openApp.
 */
package app.telrerix.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velbenia.telrerix.R;
import com.velbenia.telrerix.TelrerixDetail;

import app.task.DispatchRunnable;

import applaunch.AppLauncher;
import config.Config;

public final class AppLinkClickListener implements View.OnClickListener {
    /**
     * Both actions use Config.playStoreId on the TelrerixDetail held as the host's target.
     */
    public final int action;
    public final DispatchRunnable host;

    public AppLinkClickListener(DispatchRunnable dispatchRunnable, int action) {
        this.action = action;
        this.host = dispatchRunnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentAction = this.action;
        DispatchRunnable dispatchRunnable = this.host;
        switch (currentAction) {
            case 0:
                // host.target must be a TelrerixDetail, or the cast throws.
                TelrerixDetail telrerixDetail = (TelrerixDetail) dispatchRunnable.target;
                Uri parse = Uri.parse(telrerixDetail.getString(R.string.GooglePlayUrl) + Config.playStoreId);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // These flags keep the opened page out of the back stack and open it as a separate
                // task document on each click.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                telrerixDetail.startActivity(intent);
                return;
            default:
                String str = Config.playStoreId;
                AppLauncher.openApp((TelrerixDetail) dispatchRunnable.target, str);
                return;
        }
    }
}
