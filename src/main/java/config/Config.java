package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The app's static settings: the ad-gate clock and counter, and the remote values. */
public final class Config {
    /** Ad-gate clock: when the current interval started. */
    public static long startTime;
    /** Ad-gate counter: events since the clock started. */
    public static int eventCount;
    /** 1 = use the recurring interval (app_time_recur) instead of app_time. */
    public static int recurMode;
    public static String appTime;
    public static String appEvents;
    public static String appTimeRecur;
    public static String showAd;
    public static String adUrl;
    public static String playStoreId;

    private Config() {
    }

    /** A short press effect on the tapped view. */
    public static void handleViewClick(View view) {
        view.setAlpha(0.5f);
        view.animate().alpha(1f).setDuration(150L).start();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readStream(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
