// Stand-in for Google Mobile Ads: a task run after a load event.
package adclient;

import android.util.Log;

public class AdTask implements Runnable {
    public final Object callback;
    public final int kind;

    public AdTask(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("Ads", "Ad failed to load (task " + kind + ", " + callback.getClass().getSimpleName() + ")");
    }
}
