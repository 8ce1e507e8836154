// Stand-in for Play Services tasks: RuntimeExecutionException, a failed task's exception from getResult().
package async;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
