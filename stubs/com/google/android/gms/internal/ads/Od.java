// Stand-in for Google Mobile Ads: an overlay's holder.
package com.google.android.gms.internal.ads;

public final class Od {
    public final Object s;

    public Od(Object overlay) {
        s = overlay;
    }
}
