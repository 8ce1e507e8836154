// Stand-in for Firebase's app and component registry (FirebaseApp.getInstance().get(...)).
package core;

import android.app.ActivityThread;
import android.app.Application;

import remoteconfig.RemoteConfigComponent;

public final class AppRegistry {
    private static AppRegistry instance;
    public final Application context;
    private RemoteConfigComponent remoteConfig;

    private AppRegistry(Application context) {
        this.context = context;
    }

    /** One per application, so per process; a new Application (as in each Robolectric test) gets a new one. */
    public static synchronized AppRegistry getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new AppRegistry(app);
        }
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        if (type != RemoteConfigComponent.class) {
            throw new IllegalArgumentException("No component " + type.getName());
        }
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfigComponent(context);
        }
        return remoteConfig;
    }
}
