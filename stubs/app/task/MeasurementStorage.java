// Stand-in for Firebase Analytics: the measurement's stored state (SharedPreferences).
package app.task;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import prefs.StringPref;

public final class MeasurementStorage extends RuntimeComponent {
    private SharedPreferences prefs;
    public SharedPreferences collectionPrefs;
    public final LongPref firstOpenTime = new LongPref(this::getPrefs, "first_open_time");
    public final LongPref sessionId = new LongPref(this::getPrefs, "session_id");
    public final LongPref lastActivity = new LongPref(this::getPrefs, "last_pause_time");
    public final StringPref appInstanceId = new StringPref(this::getPrefs, "app_instance_id");
    public final StringPref rolloutsState = new StringPref(this::getPrefs, "rollouts_state");
    public final StringPref cachedParams = new StringPref(this::getPrefs, "cached_params");
    public final StringPref personalizedAdsOverride = new StringPref(this::getPrefs, "allow_personalized_ads_override");
    public final AtomicBoolean startupFlag = new AtomicBoolean();
    public final AtomicReference<Bundle> defaultEventParams = new AtomicReference<>(new Bundle());
    /** Latest trigger time by trigger type. */
    public final SparseArray<Long> triggerTimestamps = new SparseArray<>();
    public long sessionTimeoutMs = 30 * 60 * 1000L;

    public MeasurementStorage(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initStorage() {
        collectionPrefs = getPrefs();
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = runtime.context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        }
        return prefs;
    }

    /** The app's default preferences, where consent tools keep the IAB TCF values. */
    public SharedPreferences getTcfPrefs() {
        return runtime.context.getSharedPreferences(runtime.context.getPackageName() + "_preferences", 0);
    }

    public ConsentState getConsent() {
        return ConsentState.parse(getPrefs().getString("consent_settings", null));
    }

    public boolean allowsConsentSource(int source) {
        return ConsentState.canOverride(source, getConsent().source);
    }

    public SparseArray<Long> getTriggerTimestamps() {
        return triggerTimestamps;
    }

    public boolean isSessionExpired(long nowMs) {
        return nowMs - lastActivity.get() > sessionTimeoutMs;
    }

    public void setDeferredCollection(boolean deferred) {
        collectionPrefs.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
