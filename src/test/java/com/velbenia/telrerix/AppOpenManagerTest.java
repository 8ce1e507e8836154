package com.velbenia.telrerix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleInitializer;
import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.ads.i6_2;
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
        AppOpenManager.isShowingAd = false;
        Robolectric.setupContentProvider(ProcessLifecycleInitializer.class);
        AppOpenManager m = null;
        for (Object o : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (o instanceof AppOpenManager) m = (AppOpenManager) o;
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        i6_2 first = m.appOpenAd;
        assertNotNull(first);
        assertNull(first.b.q);
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.b.q instanceof d_2);
        assertFalse(AppOpenManager.isShowingAd);
        i6_2 second = m.appOpenAd;
        assertNotNull(second);
        assertNotSame(first, second);
        m.loadTime -= 14_400_000;
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.b.q);
        assertNotSame(second, m.appOpenAd);
    }
}
