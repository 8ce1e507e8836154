// Stand-in for Play Services tasks: the success listener.
package async;

public interface SuccessListener {
    void onSuccess(Object result);
}
