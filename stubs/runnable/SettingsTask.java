// Stand-in for Firebase Remote Config: setConfigSettingsAsync's job (kind 2: store the settings).
package runnable;

import com.google.android.gms.internal.ads.K_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigClient;

public final class SettingsTask implements Callable<Object> {
    public final RemoteConfigClient client;
    public final int kind;
    public final K_2 settings;

    public SettingsTask(RemoteConfigClient client, int kind, K_2 settings) {
        this.client = client;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        client.fetchHandler.metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
