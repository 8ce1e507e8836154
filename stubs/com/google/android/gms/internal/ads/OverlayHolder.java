// Stand-in for Google Mobile Ads: an overlay's holder.
package com.google.android.gms.internal.ads;

public final class OverlayHolder {
    public final Object overlay;

    public OverlayHolder(Object overlay) {
        this.overlay = overlay;
    }
}
