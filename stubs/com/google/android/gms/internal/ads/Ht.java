// Stand-in for Google Mobile Ads: the signal queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class Ht {
    public final ArrayDeque<Az> a = new ArrayDeque<>();
}
