// Stand-in for Firebase Remote Config: the settings (FirebaseRemoteConfigSettings).
package com.google.android.gms.internal.ads;

import fetch.FetchHandler;

public final class K_2 {
    /** Minimum fetch interval in seconds. */
    public long a = FetchHandler.defaultMinimumFetchInterval;
}
