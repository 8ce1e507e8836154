// Stand-in for Firebase's direct executor: the same inline executor as async.TaskThreads.inline.
package exec;

import async.TaskThreads;
import executor.InlineExecutor;

public final class DirectExecutor {
    public static final InlineExecutor INSTANCE = TaskThreads.inline;
}
