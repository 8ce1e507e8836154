// Stand-in for Google Mobile Ads: the native ad engine that receives clicks, impressions and touches.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class NativeAdEngine {
    public Bundle lastClick;
    public Bundle lastTouch;
    public int impressions;
    public boolean destroyed;

    public void performClick(Bundle click) {
        lastClick = click;
    }

    // Records an impression; a destroyed ad records none.
    public boolean recordImpression(Bundle impression) {
        if (destroyed) {
            return false;
        }
        impressions++;
        return true;
    }

    public void reportTouchEvent(Bundle touch) {
        lastTouch = touch;
    }

    public void destroy() {
        destroyed = true;
    }
}
