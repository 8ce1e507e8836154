// Stand-in for Play Services tasks: the canceled listener.
package async;

public interface CanceledListener {
    void onCanceled();
}
