// Stand-in for Google Mobile Ads: the SDK's trace log.
package adprefs;

import android.util.Log;

public final class AdTrace {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message + t, t);
    }
}
