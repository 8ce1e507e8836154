package app.telrerix.ui;

import adhelper.AdManager;
import adsupport.ContentCallback;
import appconfig.Config;

import java.util.Calendar;

public final class AdResetCallback extends ContentCallback {
    @Override // adsupport.ContentCallback
    public final void onAdDismissed() {
    }

    @Override // adsupport.ContentCallback
    public final void resetAdState() {
        AdManager.loadedAd = null;
        Config.adStep = 1;
        Config.clickCount = 0;
        Config.lastAdTime = Calendar.getInstance().getTimeInMillis();
    }
}
