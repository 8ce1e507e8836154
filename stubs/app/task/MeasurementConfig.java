// Stand-in for Firebase Analytics: measurement settings, from the manifest's meta-data and flags.
package app.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MeasurementConfig {
    private final Context context;
    /** The app named for faster debug-mode logging, if any. */
    public String debugAppProperty;
    public boolean skipServiceCheck;

    public MeasurementConfig(Context context) {
        this.context = context;
    }

    public boolean isEnabled(String appId, Flag flag) {
        return flag.value;
    }

    public Bundle metaData() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Boolean getBoolean(String key) {
        Bundle metaData = metaData();
        return metaData != null && metaData.containsKey(key) ? metaData.getBoolean(key) : null;
    }

    public ConsentStatus getConsentDefault(String key) {
        return ConsentStatus.of(getBoolean(key));
    }

    public boolean skipsServiceCheck() {
        return skipServiceCheck;
    }
}
