// Stand-in for Firebase Remote Config: setConfigSettingsAsync's job (kind 2: store the settings).
package runnable;

import remoteconfig.RemoteConfigSettings;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigClient;

/**
 * Stores only the minimum fetch interval and ignores kind; Firebase also stores the fetch timeout.
 */
public final class SettingsTask implements Callable<Object> {
    public final RemoteConfigClient client;
    public final int kind;
    public final RemoteConfigSettings settings;

    public SettingsTask(RemoteConfigClient client, int kind, RemoteConfigSettings settings) {
        this.client = client;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        client.fetchHandler.metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
