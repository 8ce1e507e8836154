// Stand-in for Firebase Remote Config: a config cache (defaults, fetched or activated), kept in memory.
package fetch;

import async.PendingTask;

import core.TaskUtils;

public final class ConfigStore {
    private ConfigValues values;

    public synchronized PendingTask put(ConfigValues values) {
        this.values = values;
        return TaskUtils.completed(values);
    }

    /** A completed task of the stored values, or of null when nothing is stored. */
    public synchronized PendingTask get() {
        return TaskUtils.completed(values);
    }
}
