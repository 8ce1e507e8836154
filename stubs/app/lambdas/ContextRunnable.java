// Stand-in for AndroidX ProfileInstaller's delayed start: kind 1 writes the app's baseline profile.
package app.lambdas;

import android.content.Context;
import android.util.Log;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This host runs no ART, so there is no profile to write: the request is logged.
        Log.d("ProfileInstaller", "no profile written for " + context.getPackageName() + " (kind " + kind + ")");
    }
}
