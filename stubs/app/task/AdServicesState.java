// Stand-in for Firebase Analytics: whether the AdServices measurement API is there and on.
package app.task;

import android.os.Build;

public final class AdServicesState extends RuntimeComponent {
    public boolean enabled;

    public AdServicesState(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
