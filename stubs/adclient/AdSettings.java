// Stand-in for Google Mobile Ads: the SDK's settings flags.
package adclient;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        /** Drop stored app settings on load. */
        public boolean resetAppSettings;
    }
}
