// Stand-in for Firebase Analytics: one level of the measurement log (tag FA).
package logging;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logArg(Object arg, String message) {
        log(message + ", " + arg);
    }

    public void logArgs(Object arg1, Object arg2, String message) {
        log(message + ", " + arg1 + ", " + arg2);
    }
}
