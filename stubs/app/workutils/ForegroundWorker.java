// Stand-in for WorkManager's foreground runnable: asks a worker for its foreground info unless the work is cancelled.
package app.workutils;

import app.concurrent.InnerFuture;
import app.futures.ResultFuture;

public final class ForegroundWorker {
    public interface Worker {
        InnerFuture getForegroundInfoAsync();
    }

    public final ResultFuture future = new ResultFuture();
    public final Worker worker;

    public ForegroundWorker(Worker worker) {
        this.worker = worker;
    }
}
