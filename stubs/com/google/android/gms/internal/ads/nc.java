// Stand-in for Google Mobile Ads: the SDK's error reporter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class nc {
    private static final nc INSTANCE = new nc();

    public static nc a(Context context) {
        return INSTANCE;
    }

    public void b(String where, Throwable t) {
        Log.e("Ads", where, t);
    }
}
