// Stand-in for Google Mobile Ads: the SDK entry point.
package client;

import android.content.Context;
import android.util.Log;

public final class AdsSdk {
    private static final AdsSdk INSTANCE = new AdsSdk();
    public boolean initialized;

    public static AdsSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, InitListener listener) {
        initialized = true;
        Log.d("Ads", "SDK initialised");
        // Calls back at once; Mobile Ads answers later.
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
