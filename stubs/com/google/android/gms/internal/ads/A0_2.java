// Stand-in for Google Mobile Ads: records a timing value.
package com.google.android.gms.internal.ads;

public final class A0_2 {
    public static void v(Bm timings, String key, long value) {
        timings.values.put(key, Long.toString(value));
    }
}
