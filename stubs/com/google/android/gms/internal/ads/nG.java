// Stand-in for Google Mobile Ads: an item handed to II.e.
package com.google.android.gms.internal.ads;

public final class nG {
}
