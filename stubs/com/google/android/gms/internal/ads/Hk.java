// Stand-in for Google Mobile Ads: a native ad's assets.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public class Hk {
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public List<Object> images = new ArrayList<>();
    public Bundle extras = new Bundle();
    public R8 t; // logo
    public IInterface videoController;
    public IInterface adChoices;
    public IInterface mediaContent;

    public synchronized String b() {
        return headline;
    }

    public synchronized List<Object> f() {
        return images;
    }

    public synchronized String X() {
        return body;
    }

    public synchronized String Y() {
        return callToAction;
    }

    public synchronized String W() {
        return advertiser;
    }

    public synchronized Bundle E() {
        return extras;
    }

    public synchronized IInterface J() {
        return videoController;
    }

    public synchronized IInterface L() {
        return adChoices;
    }

    public synchronized IInterface U() {
        return mediaContent;
    }
}
