/*
 * Forwards the lifecycle ON_START event to AppOpenManager.onStart, unless ignore is set. When a
 * logger is supplied, bit 1 of its "onStart" entry records the call.
 */
package com.velbenia.telrerix;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

import logger.CallLogger;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenManager target;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.target = appOpenManager;
    }

    public final void callMethods(Lifecycle.Event event, boolean ignore, CallLogger logger) {
        boolean hasLogger = logger != null;
        if (ignore) {
            return;
        }
        // Other events are dropped. Example: the first call finds no entry, stores 1 and runs
        // onStart; a second call with the same logger reads 1 and returns.
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call so onStart runs only once per logger.
                HashMap map = logger.calls;
                Integer num = (Integer) map.get("onStart");
                int mask = num != null ? num.intValue() : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                map.put("onStart", Integer.valueOf(mask | 1));
                if (alreadyCalled) {
                    return;
                }
            }
            this.target.onStart();
        }
    }
}
