// Stand-in for Firebase Analytics: the dynamite measurement service, holding its runtime.
package com.google.android.gms.measurement.internal;

import app.task.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime runtime;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
