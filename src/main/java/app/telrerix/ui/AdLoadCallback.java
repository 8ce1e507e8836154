/*
 * Handles the interstitial load outcome through the static InterstitialManager.loadedAd. A failure
 * clears that field and starts AdTask(this, 7) on a new thread. A success stores the ad and, when
 * its client adImpl.c exists, attaches an AdResetCallback through a ContentCallbackAdapter.
 */
package app.telrerix.ui;

import android.os.RemoteException;

import adclient.AdClient;
import adclient.AdTask;
import adclient.ContentCallbackAdapter;
import interstitial.InterstitialManager;
import adload.LoadCallback;
import adlog.AdLogger;
import adsupport.AdError;
import fullscreen.LoadedInterstitial;

public final class AdLoadCallback extends LoadCallback {
    public final InterstitialManager adManager;

    public AdLoadCallback(InterstitialManager adManager) {
        this.adManager = adManager;
    }

    @Override // adload.LoadCallback
    public final void onAdFailedToLoad(AdError error) {
        InterstitialManager.loadedAd = null;
        new Thread(new AdTask(this, 7)).start();
    }

    @Override // adload.LoadCallback
    public final void onAdLoaded(Object obj) {
        LoadedInterstitial fullScreenAd = (LoadedInterstitial) obj;
        InterstitialManager.loadedAd = fullScreenAd;
        AdResetCallback adResetCallback = new AdResetCallback();
        LoadedInterstitial adImpl = fullScreenAd;
        try {
            AdClient client = adImpl.c;
            if (client != null) {
                client.setContentCallback(new ContentCallbackAdapter(adResetCallback));
            }
        } catch (RemoteException e) {
            AdLogger.logWarning("#007 Could not call remote method.", e);
        }
    }
}
