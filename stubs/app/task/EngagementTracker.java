// Stand-in for Firebase Analytics: the engagement and session tracker.
package app.task;

import android.os.SystemClock;

public final class EngagementTracker extends RuntimeComponent {
    public final Timer timer = new Timer();

    public EngagementTracker(MeasurementRuntime runtime) {
        super(runtime);
    }

    public static final class Timer {
        public long startMs;

        public void restart() {
            startMs = SystemClock.elapsedRealtime();
        }
    }
}
