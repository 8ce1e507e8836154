// Stand-in for Google Mobile Ads: the client side of a loaded full-screen ad.
package adclient;

import android.os.RemoteException;

public class AdClient {
    public ContentCallbackAdapter callback;

    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }
}
