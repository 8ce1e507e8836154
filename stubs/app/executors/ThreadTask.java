// Stand-in for Firebase's thread factory: the priority and StrictMode policy its threads run with.
package app.executors;

import android.os.StrictMode;

public final class ThreadTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
