// Stand-in for Google Mobile Ads: a native ad image as a binder.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class R8 extends L5_2 {
    public R8() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public boolean Q3(int code, Parcel data, Parcel reply) {
        return false;
    }
}
