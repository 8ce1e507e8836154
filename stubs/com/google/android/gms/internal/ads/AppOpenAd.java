// Stand-in for Google Mobile Ads: a loaded app-open ad.
package com.google.android.gms.internal.ads;

import adload.LoadCallback;
import adsupport.ContentCallback;
import ads.AdLoadRequest;
import android.app.Activity;
import android.content.Context;
import fullscreen.LoadedInterstitial;

public class AppOpenAd {
    public ContentCallback fullScreenContentCallback;
    public final String adUnitId;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the request and builds the ad locally, whereas Mobile Ads fetches one over the
     * network.
     */
    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        LoadedInterstitial.answer(context, callback, new AppOpenAd(adUnitId));
    }

    // Nothing is drawn: the ad reports shown, then closed.
    public void show(Activity activity) {
        ContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
            callback.resetAdState();
        }
    }
}
