/*
 * Content callback that ignores dismissal and, on resetAdState, clears the stored interstitial and
 * resets the shared Config counters.
 */
package app.telrerix.ui;

import interstitial.InterstitialManager;
import adsupport.ContentCallback;
import config.Config;

import java.util.Calendar;

public final class AdResetCallback extends ContentCallback {
    @Override // adsupport.ContentCallback
    public final void onAdDismissed() {
    }

    @Override // adsupport.ContentCallback
    public final void resetAdState() {
        InterstitialManager.loadedAd = null;
        Config.recurMode = 1;
        Config.eventCount = 0;
        // startTime becomes the current time in epoch milliseconds.
        Config.startTime = Calendar.getInstance().getTimeInMillis();
    }
}
