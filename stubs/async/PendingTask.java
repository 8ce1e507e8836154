// Stand-in for Play Services tasks: the task.
package async;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class PendingTask {
    public boolean canceled;
    /** Listener records not yet run. */
    public final ArrayDeque<ListenerRecord> listenerQueue = new ArrayDeque<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        complete(value, null, false);
    }

    /**
     * A null exception completes the task here as successful with a null result, while the Play
     * Services task rejects a null exception with an error.
     */
    public void setException(Exception e) {
        complete(null, e, false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    private void complete(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        flushListeners();
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public PendingTask addSuccessListener(Executor executor, SuccessListener listener) {
        return queue(new ListenerRecord(executor, 17, new Object(), listener, null));
    }

    public PendingTask addFailureListener(Executor executor, FailureListener listener) {
        return queue(new ListenerRecord(executor, 16, new Object(), listener, null));
    }

    public PendingTask addCanceledListener(Executor executor, CanceledListener listener) {
        return queue(new ListenerRecord(executor, ListenerRecord.CANCELED, new Object(), listener, null));
    }

    public PendingTask addCompleteListener(Executor executor, CompleteListener listener) {
        return queue(new ListenerRecord(executor, 15, new Object(), listener, null));
    }

    public PendingTask continueWith(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        queue(new ContinuationTask(executor, 13, continuation, next));
        return next;
    }

    public PendingTask continueWithTask(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        queue(new ContinuationTask(executor, 14, continuation, next));
        return next;
    }

    public PendingTask then(Executor executor, SuccessMapper mapper) {
        PendingTask next = new PendingTask();
        queue(new ListenerRecord(executor, 18, mapper, null, next));
        return next;
    }

    private PendingTask queue(ListenerRecord record) {
        synchronized (this) {
            listenerQueue.add(record);
        }
        flushListeners();
        return this;
    }

    /** Once complete, runs and removes every queued record. */
    public void flushListeners() {
        while (true) {
            ListenerRecord record;
            synchronized (this) {
                if (!complete || (record = listenerQueue.poll()) == null) {
                    return;
                }
            }
            record.deliver(this);
        }
    }
}
