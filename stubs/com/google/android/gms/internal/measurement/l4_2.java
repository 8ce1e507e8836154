// Stand-in for Firebase Analytics: a flag holder; the flags here are plain fields, so loading does nothing.
package com.google.android.gms.internal.measurement;

public final class l4_2 {
    public static void a() {
    }
}
