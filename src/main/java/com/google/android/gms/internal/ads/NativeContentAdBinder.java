/*
 * Answers native content ad calls that arrive as Binder transactions. dispatchTransaction maps
 * each transaction code to one of three things: a read from the assets object, an action on the
 * engine, or the string q. It then writes the outcome into the reply parcel. Codes 3–9, 11, 15 and
 * 16 read from assets; 2, 10, 12, 13 and 14 use the engine; 17 returns q. The engine and assets
 * objects are shared by every call and are fixed at construction.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import wrapper.InterfaceWrapper;

public final class NativeContentAdBinder extends ServiceBinder implements NativeContentAd {
    public final String q;
    public final NativeAdEngine engine;
    public final NativeAdAssets assets;

    public NativeContentAdBinder(String q, NativeAdEngine engine, NativeAdAssets assets) {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
        this.q = q;
        this.engine = engine;
        this.assets = assets;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        switch (i) {
            case 2: {
                // Code 2 returns the engine itself, wrapped, rather than any asset value.
                InterfaceWrapper wrapped = new InterfaceWrapper(this.engine);
                reply.writeNoException();
                M5_2.e(reply, wrapped);
                return true;
            }
            case 3: {
                String value = this.assets.getHeadline();
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 4: {
                List list = this.assets.getImages();
                reply.writeNoException();
                reply.writeList(list);
                return true;
            }
            case 5: {
                String value = this.assets.getBody();
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 6: {
                NativeAdAssets hk = this.assets;
                R8 r8;
                // t is read while holding the assets object's monitor, the same lock any
                // synchronized method of that object takes.
                synchronized (hk) {
                    r8 = hk.t;
                }
                reply.writeNoException();
                M5_2.e(reply, r8);
                return true;
            }
            case 7: {
                String value = this.assets.getCallToAction();
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 8: {
                String value = this.assets.getAdvertiser();
                reply.writeNoException();
                reply.writeString(value);
                return true;
            }
            case 9: {
                Bundle bundle = this.assets.getExtras();
                reply.writeNoException();
                M5_2.d(reply, bundle);
                return true;
            }
            case 10:
                // The engine is destroyed before the status is written, and no payload follows.
                this.engine.destroy();
                reply.writeNoException();
                return true;
            case 11: {
                IInterface value = this.assets.getVideoController();
                reply.writeNoException();
                M5_2.e(reply, value);
                return true;
            }
            case 12: {
                // Codes 12–14 read a Bundle argument from parcel through Bundle.CREATOR before
                // calling the engine. Only code 13 sends a result back.
                Bundle bundle = (Bundle) M5_2.a(parcel, Bundle.CREATOR);
                M5_2.b(parcel);
                this.engine.performClick(bundle);
                reply.writeNoException();
                return true;
            }
            case 13: {
                Bundle bundle = (Bundle) M5_2.a(parcel, Bundle.CREATOR);
                M5_2.b(parcel);
                boolean result = this.engine.recordImpression(bundle);
                reply.writeNoException();
                // The boolean is sent as an int: 1 for true, 0 for false.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 14: {
                Bundle bundle = (Bundle) M5_2.a(parcel, Bundle.CREATOR);
                M5_2.b(parcel);
                this.engine.reportTouchEvent(bundle);
                reply.writeNoException();
                return true;
            }
            case 15: {
                IInterface value = this.assets.getAdChoices();
                reply.writeNoException();
                M5_2.e(reply, value);
                return true;
            }
            case 16: {
                IInterface value = this.assets.getMediaContent();
                reply.writeNoException();
                M5_2.e(reply, value);
                return true;
            }
            case 17: {
                // Code 17 returns the string that was given as q to the constructor.
                String str = this.q;
                reply.writeNoException();
                reply.writeString(str);
                return true;
            }
            default:
                return false;
        }
    }
}
