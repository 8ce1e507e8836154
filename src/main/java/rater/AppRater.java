package rater;

/** The rating prompt's thresholds after "later", and whether it has run in this process. */
public final class AppRater {
    public static int minDays;
    public static int minLaunches;
    public static boolean started;

    private AppRater() {
    }
}
