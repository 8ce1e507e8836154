// Stand-in for Google Mobile Ads: the full-screen content callback.
package adsupport;

// When a shown ad closes: onAdDismissed, then resetAdState.
public abstract class ContentCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void resetAdState() {
    }
}
