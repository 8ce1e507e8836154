// Stand-in for Firebase Analytics: the callback that receives a result bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface BundleReceiver {
    void receive(Bundle result) throws RemoteException;
}
