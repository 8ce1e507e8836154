// Stand-in for Firebase Analytics: the client of the measurement service, which here runs in process.
package app.task;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceClient extends RuntimeComponent {
    private final ArrayList<Runnable> pending = new ArrayList<>();
    public MeasurementService service;
    public long lastActiveMs;

    public ServiceClient(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initialize() {
        initialized = true;
    }

    public void resetConnection() {
        service = null;
    }

    /** Connects if needed, then runs the queued calls. */
    public void connect() {
        if (service == null) {
            service = new MeasurementService();
            log().verbose.log("Connected to local MeasurementService");
        }
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    public void enqueue(Runnable call) {
        pending.add(call);
        connect();
    }

    public void fetchInstanceId(AtomicReference<String> id) {
        id.set(getStorage().appInstanceId.get());
    }

    public AppParcel createAppParcel(boolean missingOk) {
        AppMetadata metadata = runtime.getAppMetadata();
        return new AppParcel(metadata.getPackageName(), metadata.getGmpAppId());
    }

    public void markActive() {
        lastActiveMs = SystemClock.elapsedRealtime();
    }

    /** The service runs in process, never in Google Play services. */
    public boolean usesRemoteService() {
        return false;
    }

    public MeasurementUtils utils() {
        return runtime.utils;
    }

    public void reportConsent(boolean unused) {
        ServiceTask task = new ServiceTask(0);
        task.client = this;
        enqueue(task);
    }
}
