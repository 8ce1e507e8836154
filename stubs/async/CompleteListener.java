// Stand-in for Play Services tasks: the complete listener.
package async;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
