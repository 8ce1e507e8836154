// Stand-in for AndroidX Lifecycle: ProcessLifecycleOwner, the whole app's foreground state.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import logger.CallLogger;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public final Registry lifecycle = new Registry();
    public Application application;
    public int startedActivities;

    public static final class Registry {
        record Adapter(Object target, Method callMethods) {
        }

        final List<Adapter> adapters = new CopyOnWriteArrayList<>();

        // Each observer is reached through its generated "<class>_LifecycleAdapter".
        public void addObserver(Object observer) {
            try {
                // Only generated adapters are used, whereas the library falls back to reflecting
                // over annotated methods and brings a new observer up to the current state.
                Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter", true,
                        observer.getClass().getClassLoader());
                Object adapter = type.getConstructor(observer.getClass()).newInstance(observer);
                Method call = type.getMethod("callMethods", Lifecycle.Event.class, boolean.class, CallLogger.class);
                adapters.add(new Adapter(adapter, call));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No lifecycle adapter for " + observer.getClass().getName(), e);
            }
        }

        void dispatch(Lifecycle.Event event) {
            for (Adapter adapter : adapters) {
                try {
                    adapter.callMethods().invoke(adapter.target(), event, false, new CallLogger());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    // Called once per application by ProcessLifecycleInitializer.
    public void attach(Application app) {
        if (application != app) {
            application = app;
            startedActivities = 0;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    // After the activity's own onStart and the other callbacks, as the library does on API 29+.
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (startedActivities++ == 0) {
            lifecycle.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count falling to zero sends nothing: the library sends ON_PAUSE and ON_STOP after a
        // short delay, while this sends only ON_START.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
