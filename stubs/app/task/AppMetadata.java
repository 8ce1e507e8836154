// Stand-in for Firebase Analytics: the app's ids (package, google_app_id, AdMob app id).
package app.task;

import android.content.Context;
import android.os.Bundle;

public final class AppMetadata extends RuntimeComponent {
    public long lastFetchTime;
    public String cachedId;
    public long dynamiteVersion;
    public String packageName;
    public String gmpAppId;
    public String admobAppId;

    public AppMetadata(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initialize() {
        packageName = runtime.context.getPackageName();
    }

    /** Reads the google_app_id string resource and the manifest's AdMob application id. */
    public void initMetadata() {
        Context context = runtime.context;
        int id = context.getResources().getIdentifier("google_app_id", "string", packageName);
        gmpAppId = id == 0 ? null : context.getString(id);
        Bundle metaData = runtime.config.metaData();
        admobAppId = metaData == null ? null : metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getGmpAppId() {
        checkInitialized();
        return gmpAppId;
    }

    /** Makes the next read fetch the id again. */
    public void invalidate() {
        lastFetchTime = 0L;
    }
}
