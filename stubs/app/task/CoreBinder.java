// Stand-in for Firebase Analytics: the service binder in front of the measurement core.
package app.task;

public final class CoreBinder {
    public final MeasurementCore core;

    public CoreBinder(MeasurementCore core) {
        this.core = core;
    }
}
