/*
 * Exercises NativeContentAdBinder in two ways: through real binder transactions, and through
 * bitmap decoding that samples by a pixel budget. The call helper sends each request through a
 * BinderProxy to a fresh binder that shares one engine and one asset set, so engine state persists
 * from call to call. The image tests put values in FlagRegistry and decode generated PNGs, and the
 * flags are cleared after each test.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import binder.BinderProxy;
import client.FlagRegistry;
import wrapper.InterfaceWrapper;

// A plain Application: these library parts need none of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdBinderTest {
    /**
     * Written as the interface token at the head of every request parcel.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeContentAd";
    private final NativeAdEngine engine = new NativeAdEngine();
    private final NativeAdAssets assets = new NativeAdAssets();
    /**
     * Shared by all calls and emptied at the start of each one, so a returned reply is only valid
     * until the next call.
     */
    private final Parcel reply = Parcel.obtain();

    @After
    public void clearFlags() {
        // Flags live in a static registry; clearing them keeps one test's values out of the next.
        FlagRegistry.instance.flags.values.clear();
    }

    private Parcel call(int code, Bundle arg) throws RemoteException {
        BinderProxy proxy = new BinderProxy();
        proxy.remote = new NativeContentAdBinder("custom-template", engine, assets);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        if (arg != null) {
            // The 1 marks a present Bundle; a null arg writes nothing after the token.
            data.writeInt(1);
            arg.writeToParcel(data, 0);
        }
        data.setDataPosition(0);
        reply.setDataSize(0);
        assertTrue(proxy.asBinder().transact(code, data, reply, 0));
        reply.setDataPosition(0);
        // Rethrows any exception the binder wrote to the reply; otherwise it leaves the position
        // just past that header for the caller's reads.
        reply.readException();
        return reply;
    }

    @Test
    public void transactionsReplyWithAssetsAndReachTheEngine() throws RemoteException {
        assets.headline = "Sita";
        assets.t = new R8();
        // Code 3 replies with the headline, 17 with the template id, 6 with the binder t, and 2
        // with a wrapper around the engine.
        assertEquals("Sita", call(3, null).readString());
        assertEquals("custom-template", call(17, null).readString());
        assertSame(assets.t, call(6, null).readStrongBinder());
        IBinder wrapped = call(2, null).readStrongBinder();
        assertSame(engine, ((InterfaceWrapper) wrapped).wrapped);

        Bundle click = new Bundle();
        click.putString("asset", "headline");
        // Code 12 passes the Bundle on to the engine's click handling; code 13 reads 1 before a
        // code 10 call and 0 after it.
        call(12, click);
        assertEquals("headline", engine.lastClick.getString("asset"));
        assertEquals(1, call(13, new Bundle()).readInt());
        call(10, null);
        assertEquals(0, call(13, new Bundle()).readInt());
    }

    @Test
    public void unknownCodeIsNotHandled() {
        // An unhandled code returns false straight from dispatchTransaction, with no proxy
        // involved.
        assertFalse(new NativeContentAdBinder("t", engine, assets).dispatchTransaction(18, Parcel.obtain(), reply));
    }

    private static FetchedImage png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return new FetchedImage(out.toByteArray());
    }

    @Test
    public void largeImageIsSampledByAPowerOfTwoWithinThePixelBudget() {
        FlagRegistry.instance.flags.values.put(NativeImageFlags.SAMPLING_PIXEL_BUDGET, 1000);
        // 200 x 150 = 30000 pixels, 30 budgets: sample size 8.
        Bitmap bitmap = (Bitmap) new SampledBitmapDecode(new BitmapDecoder(), 1.5, true).apply(png(200, 150));
        // 200 / 8 gives 25, and 240 is the scale of 1.5 times the 160 baseline density.
        assertEquals(25, bitmap.getWidth());
        assertEquals(240, bitmap.getDensity());
    }

    @Test
    public void samplingOffDecodesFullSizeWithoutAlpha() {
        FlagRegistry.instance.flags.values.put(NativeImageFlags.SAMPLE_LARGE_IMAGES, false);
        FlagRegistry.instance.flags.values.put(NativeImageFlags.SAMPLING_PIXEL_BUDGET, 1000);
        // With sampling off, the budget is ignored and the full 200 width is kept; the false
        // argument selects RGB_565 with no alpha.
        Bitmap bitmap = (Bitmap) new SampledBitmapDecode(new BitmapDecoder(), 1, false).apply(png(200, 150));
        assertEquals(200, bitmap.getWidth());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
    }
}
