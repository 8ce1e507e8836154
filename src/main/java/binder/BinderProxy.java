/*
 * Wraps a remote IBinder and returns it as this interface's binder.
 */
package binder;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
