// Stand-in for Firebase Remote Config: the settings (FirebaseRemoteConfigSettings).
package remoteconfig;

import fetch.FetchHandler;

public final class RemoteConfigSettings {
    /** Minimum fetch interval in seconds. */
    public long minimumFetchIntervalInSeconds = FetchHandler.defaultMinimumFetchInterval;
}
