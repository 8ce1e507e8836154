// Stand-in for Google Mobile Ads: the flag registry; a flag reads its set value, else its default.
package client;

import com.google.android.gms.internal.ads.Flag;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<Flag, Object> values = new HashMap<>();

        public Object get(Flag flag) {
            return values.getOrDefault(flag, flag.defaultValue);
        }
    }
}
