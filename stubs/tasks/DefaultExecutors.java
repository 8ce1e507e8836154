// Stand-in for Play Services tasks: TaskExecutors.MAIN_THREAD.
package tasks;

import executors.MainThreadExecutor;

public final class DefaultExecutors {
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();
}
