// Stand-in for Google Mobile Ads: the signal queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class SignalQueue {
    public final ArrayDeque<CompletedFuture> futures = new ArrayDeque<>();
}
