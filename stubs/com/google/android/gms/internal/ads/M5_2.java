// Stand-in for Google Mobile Ads: parcel helpers for binder calls.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class M5_2 {
    // Reads a value written with a presence flag (0 = null).
    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    // Fails when arguments are left unread.
    public static void b(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel has " + parcel.dataAvail() + " unread bytes");
        }
    }

    public static void d(Parcel reply, Bundle bundle) {
        if (bundle == null) {
            reply.writeInt(0);
        } else {
            reply.writeInt(1);
            bundle.writeToParcel(reply, 0);
        }
    }

    public static void e(Parcel reply, IInterface value) {
        reply.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
