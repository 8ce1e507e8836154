// Stand-in for Firebase Analytics: the local event store.
package app.task;

public final class LocalStore extends RuntimeComponent {
    public LocalStore(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initialize() {
        initialized = true;
    }

    public void reset() {
        runtime.context.deleteDatabase("google_app_measurement_local.db");
    }
}
