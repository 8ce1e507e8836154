// Stand-in for Google Mobile Ads: the native ad engine that receives clicks, impressions and touches.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class Dk {
    public Bundle lastClick;
    public Bundle lastTouch;
    public int impressions;
    public boolean destroyed;

    public void f(Bundle click) {
        lastClick = click;
    }

    // Records an impression; a destroyed ad records none.
    public boolean o(Bundle impression) {
        if (destroyed) {
            return false;
        }
        impressions++;
        return true;
    }

    public void i(Bundle touch) {
        lastTouch = touch;
    }

    public void x() {
        destroyed = true;
    }
}
