// Stand-in for Firebase Remote Config: the realtime listener set (ConfigRealtimeHandler).
package listeners;

import configsync.ConfigUpdateListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import realtime.UpdateDispatcher;

import remoteconfig.RemoteConfigClient;

public final class ListenerRegistry {
    public final LinkedHashSet<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    public final RemoteConfigClient client;
    public UpdateDispatcher dispatcher;

    public ListenerRegistry(RemoteConfigClient client) {
        this.client = client;
    }

    /** Starts the realtime side when there are listeners and it is not running (never started, or stopped by an error). */
    public synchronized void ensureStarted() {
        if (!listeners.isEmpty() && (dispatcher == null || dispatcher.stopped)) {
            dispatcher = new UpdateDispatcher(client, this);
            client.executor.execute(dispatcher);
        }
    }

    public synchronized List<ConfigUpdateListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
