// Stand-in for Firebase Remote Config: the client (FirebaseRemoteConfig).
package remoteconfig;

import android.content.Context;

import fetch.ConfigStore;
import fetch.ConfigValues;
import fetch.FetchHandler;
import fetch.FetchMetadata;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import listeners.ListenerRegistry;

public final class RemoteConfigClient {
    public final Context context;
    /** One background thread for settings, fetches and activation, so they run in order. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * All three caches are held only in memory, so fetched and activated values are lost when the
     * process ends, unlike the library's file-backed caches.
     */
    public final ConfigStore defaultsStore = new ConfigStore();
    public final ConfigStore fetchedCache = new ConfigStore();
    public final ConfigStore activatedCache = new ConfigStore();
    public final FetchHandler fetchHandler;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry(this);

    public RemoteConfigClient(Context context) {
        this.context = context;
        fetchHandler = new FetchHandler(
                new FetchMetadata(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE)),
                fetchedCache, executor);
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        for (ConfigStore store : new ConfigStore[] {activatedCache, defaultsStore}) {
            ConfigValues values = (ConfigValues) store.get().getResult();
            if (values != null && values.values.has(key)) {
                return values.values.optString(key);
            }
        }
        return "";
    }
}
