// Stand-in for Google Mobile Ads: the SDK's settings as loaded from the "admob" preferences.
package adprefs;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.AppSettings;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * Holds ad preference values as public fields with their defaults; notifyPreferencesLoaded, called
 * while holding lock, sets loaded and wakes threads waiting on lock.
 */
public final class AdPreferences {
    public final Object lock = new Object();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean loaded;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode = -1;
    public AppSettings appSettings = new AppSettings("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout;
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String inspectorUiStorage = "{}";
    public String tcString;
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Called with lock held: wakes whoever waits for the load. */
    public void notifyPreferencesLoaded() {
        loaded = true;
        lock.notifyAll();
    }
}
