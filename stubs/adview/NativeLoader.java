// Stand-in for Google Mobile Ads: the native ad loader and the service it hands requests to.
package adview;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public final class NativeLoader {
    public final Context context;
    public final Service service;

    public NativeLoader(Context context, Service service) {
        this.context = context;
        this.service = service;
    }

    public interface Service {
        void loadAd(Bundle request) throws RemoteException;
    }
}
