// Stand-in for Google Mobile Ads: a settings flag.
package com.google.android.gms.internal.ads;

public final class AdFlag {
    public static final AdFlag RESET_APP_SETTINGS = new AdFlag(false);
    public volatile Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
