// Stand-in for Google Mobile Ads: a function from one value to another.
package com.google.android.gms.internal.ads;

public interface ValueFunction {
    Object apply(Object obj);
}
