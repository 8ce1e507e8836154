// Stand-in for Google Mobile Ads: a native ad image as a binder.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class R8 extends ServiceBinder {
    public R8() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
