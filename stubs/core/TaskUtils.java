// Stand-in for Play Services tasks: Tasks.call, forResult, whenAllComplete.
package core;

import app.task.DispatchRunnable;
import async.PendingTask;
import async.TaskThreads;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskUtils {
    /**
     * Unlike Tasks.call, which rejects a null executor or callable up front, this stub checks
     * neither.
     */
    public static PendingTask submit(Executor executor, Callable callable) {
        PendingTask task = new PendingTask();
        executor.execute(new DispatchRunnable(callable, 19, task));
        return task;
    }

    public static PendingTask completed(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    /** Completes with the list of tasks once every one is complete, whatever its outcome. */
    public static PendingTask whenAllComplete(PendingTask... tasks) {
        PendingTask all = new PendingTask();
        List<PendingTask> list = Arrays.asList(tasks);
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            all.setResult(list);
        }
        for (PendingTask task : tasks) {
            task.addCompleteListener(TaskThreads.inline, done -> {
                if (left.decrementAndGet() == 0) {
                    all.setResult(list);
                }
            });
        }
        return all;
    }
}
