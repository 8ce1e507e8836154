// Stand-in for Firebase Analytics: the dynamite measurement service, holding its runtime.
package com.google.android.gms.measurement.internal;

import app.task.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime q;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime) {
        q = runtime;
    }
}
