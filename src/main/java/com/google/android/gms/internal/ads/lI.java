/*
 * Holds an f8 reference and two long values, fixed at construction.
 */
package com.google.android.gms.internal.ads;

public final class lI {
    public final f8 a;
    public final long b;
    public final long c;

    public lI(f8 a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
