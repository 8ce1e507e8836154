// Stand-in for Firebase Analytics: the measurement frontend (consent, user properties, triggers, TCF).
package app.task;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.EventInterceptor;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class AnalyticsFrontend extends RuntimeComponent {
    public final AdServicesState adServicesState;
    public final HashMap<String, String> userProperties = new HashMap<>();
    private final ArrayDeque<TriggerEntry> triggers = new ArrayDeque<>();
    public EventInterceptor eventInterceptor;
    public TcfPrefListener tcfListener;
    public TcfReader tcfTask;
    public ConsentState consent;
    public String appInstanceId;
    public String tcString;

    public AnalyticsFrontend(MeasurementRuntime runtime) {
        super(runtime);
        adServicesState = new AdServicesState(runtime);
    }

    /** Stores the consent unless a stored one has a higher-precedence source. */
    public void applyConsent(ConsentState state, long timeMs, boolean logEvent) {
        MeasurementStorage storage = getStorage();
        if (!storage.allowsConsentSource(state.source)) {
            log().info.logArg(state.source, "Lower precedence consent source ignored, proposed source");
            return;
        }
        storage.getPrefs().edit().putString("consent_settings", state.serialize()).apply();
        consent = state;
        log().verbose.logArg(state, "Setting consent");
    }

    public void setInitialConsent(ConsentState state) {
        consent = state;
    }

    /** Stores it through DispatchRunnable kind 6 on the worker thread. */
    public void applyDmaConsent(DmaConsent consent, boolean logEvent) {
        runtime.scheduler.execute(new DispatchRunnable(this, 6, consent));
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp) {
        // The name and value are stored unchecked, whereas Firebase Analytics drops user
        // properties with names over 24 or values over 36 characters.
        userProperties.put(name, value);
        log().verbose.logArg(value, "Setting user property " + name + " from " + origin);
    }

    public void readTcfData() {
        tcString = getStorage().getTcfPrefs().getString("IABTCF_TCString", null);
        log().debug.logArg(tcString, "TCF string");
    }

    public void restoreInstanceId(String id) {
        appInstanceId = id;
    }

    /** Starts a session: its id is the start time in seconds. */
    public void onMeasurementEnabled() {
        long now = System.currentTimeMillis();
        getStorage().sessionId.set(now / 1000);
        getStorage().lastActivity.set(now);
        log().debug.log("Session started");
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        checkOnWorkerThread();
        if (persist) {
            SharedPreferences.Editor editor = getStorage().getPrefs().edit();
            (enabled == null ? editor.remove("measurement_enabled") : editor.putBoolean("measurement_enabled", enabled)).apply();
        }
        log().verbose.logArg(enabled, "Setting measurementEnabled");
    }

    public ArrayDeque<TriggerEntry> pendingTriggers() {
        return triggers;
    }

    /** Records each pending trigger's time by type. */
    public void flushTriggers() {
        checkOnWorkerThread();
        TriggerEntry entry;
        while ((entry = triggers.poll()) != null) {
            getStorage().triggerTimestamps.put(entry.type, entry.timestamp);
            log().verbose.logArg(entry.type, "Trigger recorded, type");
        }
    }

    /** The session keeper. */
    public RuntimeComponent peer() {
        return runtime.engagementTracker;
    }
}
