// Stand-in for Firebase Analytics: what the measurement runtime is started with.
package app.task;

import com.google.android.gms.internal.measurement.c0_2;

public final class RuntimeParams {
    public long dynamiteVersion;
    public c0_2 initParams;
}
