// Stand-in for Play Services tasks: a callable's run, holding the task its outcome completes.
package app.callables;

import app.executors.TaskCompleter;

public final class CallableTask {
    public final TaskCompleter completer;

    public CallableTask(TaskCompleter completer) {
        this.completer = completer;
    }
}
