// Stand-in for Firebase Analytics: a stored long measurement value.
package app.task;

import android.content.SharedPreferences;

import java.util.function.Supplier;

public final class LongPref {
    private final Supplier<SharedPreferences> prefs;
    private final String key;

    public LongPref(Supplier<SharedPreferences> prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.get().getLong(key, 0L);
    }

    public void set(long value) {
        prefs.get().edit().putLong(key, value).apply();
    }
}
