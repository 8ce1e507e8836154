// Stand-in for Google Mobile Ads: a fetched image's bytes.
package com.google.android.gms.internal.ads;

public final class G3_2 {
    public final byte[] b;

    public G3_2(byte[] b) {
        this.b = b;
    }
}
