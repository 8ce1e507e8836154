// Stand-in for Play Services tasks: the failure listener.
package async;

public interface FailureListener {
    void onFailure(Exception e);
}
