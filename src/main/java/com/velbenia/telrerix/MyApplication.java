/*
 * Creates the app-open ad manager when the application starts; the manager registers its own
 * lifecycle callbacks.
 */
package com.velbenia.telrerix;

import android.app.Application;

public class MyApplication extends Application {
    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
