// Stand-in for Firebase Remote Config: the fetch settings store (ConfigMetadataClient).
package fetch;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
