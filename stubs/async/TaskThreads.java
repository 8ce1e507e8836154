// Stand-in for Play Services tasks: the executors the task code uses itself.
package async;

import executor.InlineExecutor;

public final class TaskThreads {
    public static final InlineExecutor inline = new InlineExecutor();
}
