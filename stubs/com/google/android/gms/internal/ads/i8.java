// Stand-in for Google Mobile Ads: a settings flag; g is "reset app settings".
package com.google.android.gms.internal.ads;

public final class i8 {
    public static final i8 g = new i8(false);
    public volatile Object value;

    public i8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
