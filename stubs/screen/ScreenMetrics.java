// Stand-in for Google Mobile Ads: the anchored adaptive banner size helper.
package screen;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    // Height in dp: 15% of the screen height, kept between 50 and 90; -1 when the screen is unknown.
    public static int adaptiveBannerHeight(Context context) {
        DisplayMetrics metrics = context == null ? null : context.getResources().getDisplayMetrics();
        if (metrics == null || metrics.heightPixels <= 0 || metrics.density <= 0) {
            return -1;
        }
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        return Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
    }
}
