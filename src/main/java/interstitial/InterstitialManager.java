package interstitial;

import android.content.Context;

import ads.AdLoadRequest;

import app.telrerix.ui.AdLoadCallback;

import fullscreen.LoadedInterstitial;

import request.RequestBuilder;

/** Loads the app's interstitial; the loaded one waits in loadedAd until a screen shows it. */
public final class InterstitialManager {
    public static LoadedInterstitial loadedAd;
    public final Context context;

    public InterstitialManager(Context context, char unused) {
        this.context = context;
    }

    public void load() {
        LoadedInterstitial.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdLoadRequest(new RequestBuilder(25)), new AdLoadCallback(this));
    }
}
