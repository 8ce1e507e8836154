// Stand-in for Firebase Analytics: the measurement runtime that holds its components.
package app.task;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicInteger;

import wrappers.PackageWrappers;

public final class MeasurementRuntime {
    public final Context context;
    public final Scheduler scheduler = new Scheduler();
    public final Logger logger = new Logger();
    public final Clock clock = Clock.systemUTC();
    public final MeasurementConfig config;
    public final MeasurementUtils utils;
    public final MeasurementStorage storage;
    public final AnalyticsFrontend frontend;
    public final EngagementTracker engagementTracker;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    /** utils, storage and app metadata, which DispatchRunnable kind 0 initializes. */
    public final int expectedComponents = 3;
    public final long startTimeMs = System.currentTimeMillis();
    public String originAppId;
    public boolean initialized;
    public PlatformInfo platformInfo;
    public AppMetadata appMetadata;
    public LocalStore localStore;
    public ServiceClient serviceClient;

    public MeasurementRuntime(Context context) {
        this.context = context;
        config = new MeasurementConfig(context);
        utils = new MeasurementUtils(this);
        storage = new MeasurementStorage(this);
        frontend = new AnalyticsFrontend(this);
        engagementTracker = new EngagementTracker(this);
        frontend.initialized = true;
        engagementTracker.initialized = true;
    }

    public static void verifyPresent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyInitialized(RuntimeComponent component) {
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass().getSimpleName());
        }
    }

    public static void verifyComponent(RuntimeComponent component) {
        verifyPresent(component);
        verifyInitialized(component);
    }

    public AppMetadata getAppMetadata() {
        return appMetadata;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public LocalStore getDataStore() {
        return localStore;
    }

    public void checkAppIdState() {
        if (!initialized) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    /** Uploads need the network permissions and the measurement receiver and service. */
    public boolean canUpload() {
        return utils.hasPermission("android.permission.INTERNET")
                && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (PackageWrappers.forContext(context).isInstantApp() || config.skipsServiceCheck()
                        || MeasurementUtils.isReceiverEnabled(context) && MeasurementUtils.isServiceEnabled(context));
    }

    /** The stored measurement flag, else the manifest's collection flag, else on. */
    public boolean isEnabled() {
        SharedPreferences prefs = storage.getPrefs();
        if (prefs.contains("measurement_enabled")) {
            return prefs.getBoolean("measurement_enabled", true);
        }
        Boolean enabled = config.getBoolean("firebase_analytics_collection_enabled");
        return enabled == null || enabled;
    }
}
