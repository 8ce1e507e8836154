/*
 * Keeps a single app-open ad for the process. It loads the ad when none is held or the held one is
 * four hours old, and shows it when the process comes back to the foreground. The constructor
 * registers the instance for activity callbacks and for process lifecycle events. Activity starts
 * and resumes record the activity that show needs, and onStart is tied to the ON_START event. Load
 * and content callbacks are built around this same instance.
 */
package com.velbenia.telrerix;

import ads.AdLoadRequest;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.internal.ads.AppOpenAd;

import java.util.Date;

import request.RequestBuilder;

import app.telrerix.ui.AppOpenContentCallback;
import app.telrerix.ui.AppOpenLoadCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * This is set on every activity start or resume and cleared when any activity is destroyed,
     * not only the current one; onStart passes it to show.
     */
    public Activity currentActivity;
    public final MyApplication application;
    public AppOpenLoadCallback loadCallback;
    /**
     * Load time in epoch milliseconds. While it stays 0, the ad counts as older than four hours,
     * so onStart loads instead of showing.
     */
    public long loadTime = 0;
    public AppOpenAd appOpenAd = null;
    /**
     * The field is static, so its value is shared across instances; while it is true, onStart
     * takes the load path.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.instance.lifecycle.addObserver(this);
    }

    public final void loadAd() {
        // A loaded ad is reused for up to four hours.
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000) {
            return;
        }
        // Each request gets a fresh load callback, kept in loadCallback.
        this.loadCallback = new AppOpenLoadCallback(this);
        RequestBuilder requestBuilder = new RequestBuilder(25);
        AdLoadRequest adRequest = new AdLoadRequest(requestBuilder);
        AppOpenLoadCallback appOpenLoadCallback = this.loadCallback;
        Context context = this.application;
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", adRequest, appOpenLoadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Same 14,400,000 ms (4 × 3600 × 1000) age rule as loadAd. If an ad is already showing but
        // still fresh, the call to loadAd returns at once without a new request.
        if (isShowingAd || this.appOpenAd == null || new Date().getTime() - this.loadTime >= 14400000) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenContentCallback callback = new AppOpenContentCallback(this);
            AppOpenAd ad = this.appOpenAd;
            // Attached before show() so it is in place when the ad is shown.
            ad.fullScreenContentCallback = callback;
            ad.show(this.currentActivity);
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
