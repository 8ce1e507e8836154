// Stand-in for Play Services: the base of its binder interfaces.
package binder;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
