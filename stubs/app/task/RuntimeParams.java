// Stand-in for Firebase Analytics: what the measurement runtime is started with.
package app.task;

import com.google.android.gms.internal.measurement.InitParams;

public final class RuntimeParams {
    public long dynamiteVersion;
    public InitParams initParams;
}
