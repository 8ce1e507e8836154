// Stand-in for Google Mobile Ads: an already completed future of a value.
package com.google.android.gms.internal.ads;

public final class CompletedFuture {
    public final Object value;

    public CompletedFuture(Object value) {
        this.value = value;
    }
}
