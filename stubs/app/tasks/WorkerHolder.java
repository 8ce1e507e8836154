// Stand-in for WorkManager's worker wrapper: the future of the work's result.
package app.tasks;

import app.futures.ResultFuture;

public final class WorkerHolder {
    public final ResultFuture resultFuture = new ResultFuture();
}
