/*
 * Turns fetched image bytes into a bitmap through the decoder. Density comes from b, and 16-bit
 * RGB_565 pixels are used when c is false. When the sampling flag is on, a bounds-only pass runs
 * first to choose a power-of-two inSampleSize against the pixel budget flag, and then the real
 * decode runs.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import client.FlagRegistry;

public final class SampledBitmapDecode implements ValueFunction {
    public final BitmapDecoder decoder;
    public final double b;
    public final boolean c;

    public SampledBitmapDecode(BitmapDecoder decoder, double b, boolean c) {
        this.decoder = decoder;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object apply(Object obj) {
        byte[] data = ((FetchedImage) obj).bytes;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // b scales the default density of 160; for b = 2.0, inDensity becomes 320.
        int density = (int) (this.b * DisplayMetrics.DENSITY_DEFAULT);
        options.inDensity = density;

        if (!this.c) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }

        FlagRegistry registry = FlagRegistry.instance;
        if ((Boolean) registry.flags.get(NativeImageFlags.SAMPLE_LARGE_IMAGES)) {
            // First pass reads only the bounds to pick a power-of-two sample size.
            options.inJustDecodeBounds = true;
            decoder.a(data, options);
            // This must be reset before the final decode, because with bounds-only set that call
            // would return no bitmap.
            options.inJustDecodeBounds = false;
            int widthxHeight = options.outWidth * options.outHeight;
            // When the product is zero or less, inSampleSize stays at its default.
            if (widthxHeight > 0) {
                // If the pixel budget reads 1,000,000, a 4000×3000 image gives 11,999,999/1,000,000 = 11 and
                // (33−28)/2 = 2, so sample size 4.
                int i = 1 << ((33 - Integer.numberOfLeadingZeros((widthxHeight - 1) / (Integer) registry.flags.get(NativeImageFlags.SAMPLING_PIXEL_BUDGET))) / 2);
                options.inSampleSize = i;
            }
        }

        return decoder.a(data, options);
    }
}
