// Stand-in for Firebase Remote Config: the realtime side (ConfigRealtimeHttpClient).
package realtime;

import configsync.ConfigError;
import configsync.ConfigUpdate;
import configsync.ConfigUpdateListener;

import fetch.ConfigValues;
import fetch.FetchHandler;

import fetchtask.FetchContinuation;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import listeners.ListenerRegistry;

import org.json.JSONObject;

import remoteconfig.RemoteConfigClient;

/**
 * Run once when started (in place of the real library's server stream): fetches the values now and
 * tells every listener which keys differ from the activated values; a failed fetch stops it with an error.
 */
public final class UpdateDispatcher implements Runnable {
    public volatile boolean stopped;
    public final RemoteConfigClient client;
    public final ListenerRegistry registry;

    public UpdateDispatcher(RemoteConfigClient client, ListenerRegistry registry) {
        this.client = client;
        this.registry = registry;
    }

    @Override
    public void run() {
        FetchHandler handler = client.fetchHandler;
        ConfigValues fetched;
        try {
            fetched = (ConfigValues) new FetchContinuation(handler, 0, handler.customHeaders).apply(handler.configCache.get());
        } catch (Exception e) {
            // The library's realtime client retries with backoff before it reports an error, but
            // here the first failed fetch stops this dispatcher.
            stopped = true;
            notifyError(new ConfigError("Realtime fetch failed", e));
            return;
        }
        ConfigValues activated = (ConfigValues) client.activatedCache.get().getResult();
        JSONObject before = activated == null ? new JSONObject() : activated.values;
        Set<String> changed = new TreeSet<>();
        for (JSONObject values : new JSONObject[] {fetched.values, before}) {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!Objects.equals(fetched.values.opt(key), before.opt(key))) {
                    changed.add(key);
                }
            }
        }
        if (!changed.isEmpty() && !stopped) {
            ConfigUpdate update = new ConfigUpdate(changed);
            for (ConfigUpdateListener listener : registry.snapshot()) {
                listener.onKeysUpdated(update);
            }
        }
    }

    public void notifyError(ConfigError error) {
        for (ConfigUpdateListener listener : registry.snapshot()) {
            listener.onSubscriptionEvent(error);
        }
    }
}
