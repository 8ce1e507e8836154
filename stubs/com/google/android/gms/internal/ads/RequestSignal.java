// Stand-in for Google Mobile Ads: a collected request signal.
package com.google.android.gms.internal.ads;

public class RequestSignal {
}
