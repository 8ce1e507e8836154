/*
 * Reads the app's display label and version code from the package manager into an immutable value,
 * which can only be built through from.
 */
package appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The app's label and version code. */
public final class AppInfo {
    public final String name;
    public final int versionCode;

    private AppInfo(String name, int versionCode) {
        this.name = name;
        this.versionCode = versionCode;
    }

    public static AppInfo from(Context context) {
        PackageManager manager = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        // Stays 0 when the package lookup fails, so callers cannot tell a failed lookup from a
        // real code of 0.
        int versionCode = 0;
        try {
            versionCode = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Keeps 0.
        }
        return new AppInfo(String.valueOf(manager.getApplicationLabel(info)), versionCode);
    }
}
