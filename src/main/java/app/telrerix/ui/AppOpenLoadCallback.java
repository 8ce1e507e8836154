/*
 * Stores a loaded app-open ad on the AppOpenManager together with its load time; a failed load
 * changes nothing.
 */
package app.telrerix.ui;

import com.google.android.gms.internal.ads.AppOpenAd;
import com.velbenia.telrerix.AppOpenManager;

import java.util.Date;

import adload.LoadCallback;
import adsupport.AdError;

public final class AppOpenLoadCallback extends LoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // adload.LoadCallback
    public final void onAdFailedToLoad(AdError error) {
    }

    @Override // adload.LoadCallback
    public final void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.appOpenAd = appOpenAd;
        // loadTime is epoch milliseconds taken when the ad arrives, comparable with later readings
        // of the same clock.
        appOpenManager.loadTime = new Date().getTime();
    }
}
