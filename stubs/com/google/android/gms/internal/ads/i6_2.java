// Stand-in for Google Mobile Ads: a loaded app-open ad.
package com.google.android.gms.internal.ads;

import adload.LoadCallback;
import adsupport.ContentCallback;
import ads.AdLoadRequest;
import android.app.Activity;
import android.content.Context;
import fullscreen.LoadedInterstitial;

public class i6_2 {
    public static final class Callbacks {
        public ContentCallback q;
    }

    public final Callbacks b = new Callbacks();
    public final String adUnitId;

    public i6_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        LoadedInterstitial.answer(context, callback, new i6_2(adUnitId));
    }

    // Nothing is drawn: the ad reports shown, then closed.
    public void b(Activity activity) {
        ContentCallback callback = b.q;
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
            callback.resetAdState();
        }
    }
}
