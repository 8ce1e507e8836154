// Stand-in for Firebase Analytics: the base of the measurement runtime's components.
package app.task;

public class RuntimeComponent {
    public final MeasurementRuntime runtime;
    public boolean initialized;

    public RuntimeComponent(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkOnWorkerThread() {
        runtime.scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Logger log() {
        return runtime.logger;
    }

    public MeasurementStorage getStorage() {
        return runtime.storage;
    }
}
