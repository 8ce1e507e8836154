// Stand-in for Google Mobile Ads: a flag and its default value.
package com.google.android.gms.internal.ads;

public final class H7 {
    public final Object defaultValue;

    public H7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
