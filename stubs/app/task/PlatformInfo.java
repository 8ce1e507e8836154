// Stand-in for Firebase Analytics: the device and OS the measurement runs on.
package app.task;

import android.os.Build;

public final class PlatformInfo extends RuntimeComponent {
    public String deviceModel;
    public String osVersion;

    public PlatformInfo(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void setUp() {
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        initialized = true;
    }
}
