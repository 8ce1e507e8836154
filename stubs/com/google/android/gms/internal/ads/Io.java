// Stand-in for a Google Mobile Ads string helper: joins two strings.
package com.google.android.gms.internal.ads;

public final class Io {
    private Io() {
    }

    public static String t(String first, String second) {
        return first + second;
    }
}
