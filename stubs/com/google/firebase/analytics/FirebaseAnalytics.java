// Stand-in for Firebase Analytics: the entry point.
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.AnalyticsClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final AnalyticsClient client = new AnalyticsClient();

    /**
     * Context is ignored; the real SDK uses it.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
