// Stand-in for Google Mobile Ads: the flags that native image decoding reads.
package com.google.android.gms.internal.ads;

public final class NativeImageFlags {
    public static final Flag SAMPLE_LARGE_IMAGES = new Flag(Boolean.TRUE); // sample large images down
    public static final Flag SAMPLING_PIXEL_BUDGET = new Flag(1000000); // pixel budget for sampling
}
