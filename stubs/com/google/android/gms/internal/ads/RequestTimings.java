// Stand-in for Google Mobile Ads: a request's timing values.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class RequestTimings {
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
}
