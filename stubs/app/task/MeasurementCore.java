// Stand-in for Firebase Analytics: the measurement core; keeps app records and conditional properties.
package app.task;

import java.util.HashMap;
import java.util.List;

public final class MeasurementCore {
    public final Scheduler scheduler = new Scheduler();
    public final HashMap<String, AppParcel> apps = new HashMap<>();
    /** Conditional property values by "appId/name". */
    public final HashMap<String, Object> conditionals = new HashMap<>();
    public List<Runnable> pendingTasks;

    /** The core here needs no start-up. */
    public void ensureStarted() {
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public AppParcel getAppParcel(String appId) {
        return apps.get(appId);
    }

    public void setConditional(ConditionalProperty property, AppParcel app) {
        conditionals.put(property.appId + "/" + property.property.getKey(), property.property.getValue());
    }

    public void removeConditional(ConditionalProperty property, AppParcel app) {
        conditionals.remove(property.appId + "/" + property.property.getKey());
    }

    /** Runs the pending tasks and drops the list. */
    public void runPendingTasks() {
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
