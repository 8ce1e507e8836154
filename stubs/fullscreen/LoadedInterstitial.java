// Stand-in for Google Mobile Ads: a loaded interstitial.
package fullscreen;

import adclient.AdClient;
import adclient.ContentCallbackAdapter;
import adload.LoadCallback;
import adsupport.AdError;
import ads.AdLoadRequest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class LoadedInterstitial {
    public final AdClient c = new AdClient();
    public final String adUnitId;

    public LoadedInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        answer(context, callback, new LoadedInterstitial(adUnitId));
    }

    // Answers from the request alone, on the main thread: the ad, or a network error when offline.
    public static void answer(Context context, LoadCallback callback, Object ad) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        boolean online = cm != null && cm.getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new AdError(AdError.NETWORK_ERROR, "Network error"));
            }
        });
    }

    // Nothing is drawn: the ad reports shown, then closed.
    public void show(Activity activity) {
        ContentCallbackAdapter callback = c.callback;
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
