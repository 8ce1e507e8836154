// Stand-in for Google Mobile Ads: the full-screen ad load callback.
package adload;

import adsupport.AdError;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError error);
}
