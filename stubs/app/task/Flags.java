// Stand-in for Firebase Analytics: the measurement feature flags DispatchRunnable reads.
package app.task;

public final class Flags {
    public static final Flag enableTriggers = new Flag(true);
    public static final Flag consentV2 = new Flag(true);
    public static final Flag consentEvents = new Flag(true);
    public static final Flag tcfClient = new Flag(true);
    public static final Flag sessionIdApi = new Flag(true);
    public static final Flag dmaUpload = new Flag(true);
}
