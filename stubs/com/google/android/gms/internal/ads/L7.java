// Stand-in for Google Mobile Ads: the flags that native image decoding reads.
package com.google.android.gms.internal.ads;

public final class L7 {
    public static final H7 M5 = new H7(Boolean.TRUE); // sample large images down
    public static final H7 N5 = new H7(1000000); // pixel budget for sampling
}
