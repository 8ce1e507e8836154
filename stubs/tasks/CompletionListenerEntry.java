// Stand-in for Play Services tasks: a queued complete-listener record.
package tasks;

import async.CompleteListener;
import async.ListenerRecord;

import java.util.concurrent.Executor;

public final class CompletionListenerEntry extends ListenerRecord {
    public CompletionListenerEntry(Executor executor, CompleteListener listener) {
        super(executor, 15, new Object(), listener, null);
    }
}
