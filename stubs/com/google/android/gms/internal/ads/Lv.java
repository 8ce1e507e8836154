// Stand-in for Google Mobile Ads: future helpers.
package com.google.android.gms.internal.ads;

public final class Lv {
    public static Az k0(Object value) {
        return new Az(value);
    }
}
