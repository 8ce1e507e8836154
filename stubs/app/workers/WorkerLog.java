// Stand-in for WorkManager's logger: the constraint-tracking worker's tag.
package app.workers;

public final class WorkerLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
