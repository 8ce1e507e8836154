// Stand-in for Firebase Analytics: the DMA consent (ad user data), stored as a string.
package app.task;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public final class DmaConsent extends ConsentState {
    public final String serialized;

    /** The DMA-region flag and consent-mode display string are not kept. */
    public DmaConsent(EnumMap<ConsentType, ConsentStatus> statuses, int source, Boolean dmaRegion, String cpsDisplay) {
        super(statuses, source);
        serialized = serialize();
    }

    public DmaConsent(Boolean adUserData, int source, Boolean dmaRegion, String cpsDisplay) {
        this(new EnumMap<>(Map.of(ConsentType.AD_USER_DATA, ConsentStatus.of(adUserData))), source, dmaRegion, cpsDisplay);
    }

    public static DmaConsent parse(String text) {
        return new DmaConsent(decode(text), sourceOf(text), null, null);
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        return new DmaConsent(read(bundle, ConsentType.AD_USER_DATA), source, null, null);
    }

    /** The bundle's ad_personalization consent, or null when it holds none. */
    public static Boolean personalizedAds(Bundle bundle) {
        ConsentStatus status = ConsentStatus.parse(bundle.getString("ad_personalization"));
        return status == ConsentStatus.UNINITIALIZED ? null : status == ConsentStatus.GRANTED;
    }
}
