package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import client.FlagRegistry;

public final class ll implements Ww {
    public final ml a;
    public final double b;
    public final boolean c;

    public ll(ml a, double b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object apply(Object obj) {
        G3_2 g3 = (G3_2) obj;
        ml decoder = this.a;

        byte[] data = g3.b;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Density over the 160 baseline: b = 1.5 gives 240.
        int density = (int) (this.b * 160.0d);
        options.inDensity = density;

        if (!this.c) {
            // RGB_565 drops alpha, halving per-pixel memory.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }

        H7 m5 = L7.M5;
        FlagRegistry registry = FlagRegistry.instance;
        if (((Boolean) registry.flags.a(m5)).booleanValue()) {
            // First pass reads only the bounds to pick a power-of-two sample size.
            options.inJustDecodeBounds = true;
            decoder.a(data, options);
            options.inJustDecodeBounds = false;
            int widthxHeight = options.outWidth * options.outHeight;
            // A non-positive area skips sampling and decodes at full size.
            if (widthxHeight > 0) {
                // If L7.N5 reads 1,000,000, a 4000×3000 image gives 11,999,999/1,000,000 = 11 and
                // (33−28)/2 = 2, so sample size 4.
                int i = 1 << ((33 - Integer.numberOfLeadingZeros((widthxHeight - 1) / ((Integer) registry.flags.a(L7.N5)).intValue())) / 2);
                options.inSampleSize = i;
            }
        }

        return decoder.a(data, options);
    }
}
