package app.telrerix.ui;

import adsupport.ContentCallback;

import com.velbenia.telrerix.AppOpenManager;

/** The app-open ad's content callback: tracks that it shows, and loads the next one once it is dismissed. */
public final class AppOpenContentCallback extends ContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShown() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissed() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
