// Stand-in for Google Mobile Ads: a fetched image's bytes.
package com.google.android.gms.internal.ads;

public final class FetchedImage {
    public final byte[] bytes;

    public FetchedImage(byte[] bytes) {
        this.bytes = bytes;
    }
}
