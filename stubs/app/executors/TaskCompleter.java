// Stand-in for Play Services tasks: the task a callable's outcome completes.
package app.executors;

import app.results.TaskResultHandler;

public interface TaskCompleter<T> extends TaskResultHandler<T> {
    default void complete(T result) {
        setResult(result);
    }

    default void fail(Exception e) {
        setException(e);
    }
}
