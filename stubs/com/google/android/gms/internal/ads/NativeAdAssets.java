// Stand-in for Google Mobile Ads: a native ad's assets.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public class NativeAdAssets {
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

    public synchronized String getHeadline() {
        return headline;
    }

    public synchronized List<Object> getImages() {
        return images;
    }

    public synchronized String getBody() {
        return body;
    }

    public synchronized String getCallToAction() {
        return callToAction;
    }

    public synchronized String getAdvertiser() {
        return advertiser;
    }

    public synchronized Bundle getExtras() {
        return extras;
    }

    public synchronized IInterface getVideoController() {
        return videoController;
    }

    public synchronized IInterface getAdChoices() {
        return adChoices;
    }

    public synchronized IInterface getMediaContent() {
        return mediaContent;
    }
}
