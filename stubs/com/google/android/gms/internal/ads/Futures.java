// Stand-in for Google Mobile Ads: future helpers.
package com.google.android.gms.internal.ads;

public final class Futures {
    public static CompletedFuture immediateFuture(Object value) {
        return new CompletedFuture(value);
    }
}
