/*
 * Copies the remote-config values into Config's static strings when an activation task completes.
 * source.target must be the MainActivity that holds the client.
 */
package listeners;

import app.telrerix.ui.DataChangeListener;

import async.PendingTask;

import com.velbenia.telrerix.MainActivity;

import config.Config;

import remoteconfig.RemoteConfigClient;

/** After an update is activated, reads the six remote values into Config again. */
public final class CompleteListener implements async.CompleteListener {
    public final DataChangeListener source;

    public CompleteListener(DataChangeListener source) {
        this.source = source;
    }

    @Override
    public void onComplete(PendingTask task) {
        // Never looks at task, so it runs on success and on failure alike. It copies whatever
        // values the client holds at that moment.
        RemoteConfigClient remoteConfig = ((MainActivity) source.target).remoteConfig;
        Config.showAd = remoteConfig.getString("show_ad");
        Config.adUrl = remoteConfig.getString("ad_url");
        Config.playStoreId = remoteConfig.getString("play_store_id");
        Config.appTime = remoteConfig.getString("app_time");
        Config.appEvents = remoteConfig.getString("app_events");
        Config.appTimeRecur = remoteConfig.getString("app_time_recur");
    }
}
