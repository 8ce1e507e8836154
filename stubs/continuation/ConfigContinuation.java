// Stand-in for Firebase Remote Config: activate's step (kind 5, the only one used).
package continuation;

import async.Continuation;
import async.PendingTask;

import core.TaskUtils;

import fetch.ConfigValues;

import remoteconfig.RemoteConfigClient;

public final class ConfigContinuation implements Continuation {
    public final RemoteConfigClient client;
    public final PendingTask fetched;
    public final PendingTask activated;
    public final int kind;

    public ConfigContinuation(RemoteConfigClient client, PendingTask fetched, PendingTask activated, int kind) {
        this.client = client;
        this.fetched = fetched;
        this.activated = activated;
        this.kind = kind;
    }

    /** Activates the fetched values when they are newer than the activated ones; a task of whether it did. */
    @Override
    public Object apply(PendingTask ignored) {
        ConfigValues newValues = fetched.isSuccessful() ? (ConfigValues) fetched.getResult() : null;
        ConfigValues current = activated.isSuccessful() ? (ConfigValues) activated.getResult() : null;
        if (newValues == null || current != null && newValues.fetchTime <= current.fetchTime) {
            return TaskUtils.completed(false);
        }
        client.activatedCache.put(newValues);
        return TaskUtils.completed(true);
    }
}
