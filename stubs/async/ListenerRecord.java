// Stand-in for Play Services tasks: a queued listener or continuation, delivered through DispatchRunnable.
package async;

import app.task.DispatchRunnable;

import java.util.concurrent.Executor;

public class ListenerRecord implements SuccessListener, FailureListener, CanceledListener {
    /** A canceled-listener record, run without DispatchRunnable. */
    public static final int CANCELED = -1;
    public final Executor executor;
    /** The DispatchRunnable kind that delivers this record (13-18). */
    public final int kind;
    /** The lock (15-17), or the SuccessMapper (18). */
    public final Object delegate;
    public final Object listener;
    /** The task a continuation (13, 14) or success mapping (18) completes. */
    public final PendingTask resultTask;

    public ListenerRecord(Executor executor, int kind, Object delegate, Object listener, PendingTask resultTask) {
        this.executor = executor;
        this.kind = kind;
        this.delegate = delegate;
        this.listener = listener;
        this.resultTask = resultTask;
    }

    /** Runs this record for the completed task, if its outcome is one this record takes. */
    public void deliver(PendingTask task) {
        boolean failed = !task.isSuccessful() && !task.canceled;
        if (kind == CANCELED) {
            if (task.canceled) {
                executor.execute(((CanceledListener) listener)::onCanceled);
            }
        } else if (kind == 16 ? failed : kind != 17 || task.isSuccessful()) {
            executor.execute(new DispatchRunnable(this, kind, task));
        }
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        resultTask.setException(e);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
