// Stand-in for Google Mobile Ads: stored app settings (JSON and last update time).
package com.google.android.gms.internal.ads;

public final class AppSettings {
    public final String json;
    public final long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }
}
