// Stand-in for Google Mobile Ads: relays full-screen events to a content callback.
package adclient;

import adsupport.ContentCallback;

public class ContentCallbackAdapter {
    public final ContentCallback callback;

    public ContentCallbackAdapter(ContentCallback callback) {
        this.callback = callback;
    }

    public void onAdShown() {
        callback.onAdShown();
    }

    public void onAdDismissed() {
        callback.onAdDismissed();
        callback.resetAdState();
    }
}
