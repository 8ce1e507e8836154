// Stand-in for Firebase Analytics: a stored string measurement value.
package prefs;

import android.content.SharedPreferences;

import java.util.function.Supplier;

public final class StringPref {
    private final Supplier<SharedPreferences> prefs;
    private final String key;

    public StringPref(Supplier<SharedPreferences> prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.get().getString(key, null);
    }

    /** null removes the value. */
    public void set(String value) {
        prefs.get().edit().putString(key, value).apply();
    }
}
