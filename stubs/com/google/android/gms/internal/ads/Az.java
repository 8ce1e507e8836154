// Stand-in for Google Mobile Ads: an already completed future of a value.
package com.google.android.gms.internal.ads;

public final class Az {
    public final Object value;

    public Az(Object value) {
        this.value = value;
    }
}
