// Stand-in for Firebase Remote Config: the success steps after storing defaults (6) and after a fetch (7).
package callbacks;

import async.PendingTask;
import async.SuccessMapper;

import core.TaskUtils;

public final class TaskCallback implements SuccessMapper {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    /** Both kinds pass the result on as a completed task. */
    @Override
    public PendingTask map(Object result) {
        return TaskUtils.completed(result);
    }
}
