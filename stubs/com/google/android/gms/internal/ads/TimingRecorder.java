// Stand-in for Google Mobile Ads: records a timing value.
package com.google.android.gms.internal.ads;

public final class TimingRecorder {
    public static void record(RequestTimings timings, String key, long value) {
        timings.values.put(key, Long.toString(value));
    }
}
