// Stand-in for WorkManager's serial executor: starts its next queued task.
package app.workutils;

public interface WorkerRunner {
    void scheduleNext();
}
