// Stand-in for AndroidX Lifecycle: MethodCallsLogger, which a generated adapter uses to call each method once.
package logger;

import java.util.HashMap;

public class CallLogger {
    public final HashMap<String, Integer> calls = new HashMap<>();
}
