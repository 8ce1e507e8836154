// Stand-in for Play Services: an object wrapped as a binder to pass it across an interface.
package wrapper;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ServiceBinder;

public final class InterfaceWrapper extends ServiceBinder {
    public final Object wrapped;

    public InterfaceWrapper(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
