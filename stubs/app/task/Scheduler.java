// Stand-in for Firebase Analytics: the measurement worker thread.
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Scheduler implements Executor {
    private volatile Thread worker;
    private final ExecutorService queue = Executors.newSingleThreadExecutor(task -> {
        worker = new Thread(task, "Measurement Worker");
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable task) {
        queue.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
