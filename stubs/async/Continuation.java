// Stand-in for Play Services tasks: a continuation (continueWith / continueWithTask).
package async;

public interface Continuation {
    Object apply(PendingTask task) throws Exception;
}
