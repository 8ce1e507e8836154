// Stand-in for Google Mobile Ads: stored app settings (JSON and last update time).
package com.google.android.gms.internal.ads;

public final class Nd {
    public final String e;
    public final long f;

    public Nd(String json, long lastUpdateMs) {
        e = json;
        f = lastUpdateMs;
    }
}
