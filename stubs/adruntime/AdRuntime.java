// Stand-in for Google Mobile Ads: the SDK's shared runtime (clock, error reporter).
package adruntime;

import android.util.Log;

import java.time.Clock;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final Clock clock = Clock.systemUTC();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable t) {
            Log.e("Ads", where, t);
        }
    }
}
