// Stand-in for Google Mobile Ads: the value held by lI.
package com.google.android.gms.internal.ads;

public final class f8 {
}
