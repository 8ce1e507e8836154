// Stand-in for Firebase Analytics: a consent setting and the source it came from.
package app.task;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Keeps consent statuses per type and the source that set them. serialize writes the source, a
 * colon and each type's status ordinal, so source 3 with only AD_STORAGE granted gives "3:100";
 * parse reads that back, and null gives UNSET with no statuses.
 */
public class ConsentState {
    /** The source of a consent never set. A lower source takes precedence. */
    public static final int UNSET = 100;
    public final EnumMap<ConsentType, ConsentStatus> statuses;
    public final int source;

    public ConsentState(EnumMap<ConsentType, ConsentStatus> statuses, int source) {
        this.statuses = statuses == null ? new EnumMap<>(ConsentType.class) : statuses;
        this.source = source;
    }

    public ConsentState(Boolean adStorage, Boolean analyticsStorage, int source) {
        this(null, source);
        statuses.put(ConsentType.AD_STORAGE, ConsentStatus.of(adStorage));
        statuses.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.of(analyticsStorage));
    }

    public static ConsentState fromBundle(int source, Bundle bundle) {
        return new ConsentState(read(bundle, ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE), source);
    }

    static EnumMap<ConsentType, ConsentStatus> read(Bundle bundle, ConsentType... types) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        for (ConsentType type : types) {
            map.put(type, ConsentStatus.parse(bundle.getString(type.key)));
        }
        return map;
    }

    /** Reads what serialize() wrote: the source, ':', then one status ordinal per type. */
    public static ConsentState parse(String text) {
        return new ConsentState(decode(text), sourceOf(text));
    }

    static int sourceOf(String text) {
        return text == null ? UNSET : Integer.parseInt(text.substring(0, text.indexOf(':')));
    }

    static EnumMap<ConsentType, ConsentStatus> decode(String text) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        if (text != null) {
            String codes = text.substring(text.indexOf(':') + 1);
            for (int i = 0; i < codes.length(); i++) {
                map.put(ConsentType.values()[i], ConsentStatus.values()[codes.charAt(i) - '0']);
            }
        }
        return map;
    }

    public String serialize() {
        StringBuilder text = new StringBuilder().append(source).append(':');
        for (ConsentType type : ConsentType.values()) {
            text.append(statuses.getOrDefault(type, ConsentStatus.UNINITIALIZED).ordinal());
        }
        return text.toString();
    }

    public boolean hasValues() {
        return statuses.values().stream().anyMatch(status -> status != ConsentStatus.UNINITIALIZED);
    }

    public static boolean canOverride(int source, int storedSource) {
        return source <= storedSource;
    }

    /** Consent counts as granted unless it was denied. */
    public boolean isGranted(ConsentType type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }

    @Override
    public String toString() {
        return serialize();
    }
}
