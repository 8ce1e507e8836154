/*
 * Walks one AppOpenManager through the process lifecycle. The first start loads an ad without
 * showing it. A return to the foreground shows that ad and loads a replacement. An ad whose load
 * time is pushed back is discarded on the next return instead of being shown.
 */
package com.velbenia.telrerix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleInitializer;
import app.telrerix.ui.AppOpenContentCallback;
import com.google.android.gms.internal.ads.AppOpenAd;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void firstStartLoadsLaterForegroundShowsAndReloadsStaleAdIsReplaced() {
        // A static flag outlives each test, so it is reset first.
        AppOpenManager.isShowingAd = false;
        // Starting the process lifecycle registers the manager; it is then found among the
        // application's activity lifecycle callbacks, which are read by reflection.
        Robolectric.setupContentProvider(ProcessLifecycleInitializer.class);
        AppOpenManager m = null;
        for (Object o : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (o instanceof AppOpenManager) m = (AppOpenManager) o;
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenAd first = m.appOpenAd;
        assertNotNull(first);
        // On first launch the ad is loaded but not shown, so no callback is attached.
        assertNull(first.fullScreenContentCallback);
        // Going to the background and back shows the first ad; after the main looper idles, the
        // flag is false again and a new ad has been loaded.
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.fullScreenContentCallback instanceof AppOpenContentCallback);
        assertFalse(AppOpenManager.isShowingAd);
        AppOpenAd second = m.appOpenAd;
        assertNotNull(second);
        assertNotSame(first, second);
        // Moving loadTime back by 14,400,000 ms (four hours) makes the second ad stale, so the
        // next return replaces it without showing it.
        m.loadTime -= 14_400_000;
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.fullScreenContentCallback);
        assertNotSame(second, m.appOpenAd);
    }
}
