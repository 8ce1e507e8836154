// Stand-in for Play Services tasks: a continueWith / continueWithTask record and its result task.
package async;

import java.util.concurrent.Executor;

public final class ContinuationTask extends ListenerRecord {
    public final Continuation continuation;

    public ContinuationTask(Executor executor, int kind, Continuation continuation, PendingTask resultTask) {
        super(executor, kind, continuation, null, resultTask);
        this.continuation = continuation;
    }
}
