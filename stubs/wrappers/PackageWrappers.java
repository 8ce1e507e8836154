// Stand-in for Play Services common: the package manager wrapper (the platform's own serves).
package wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageWrappers {
    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }
}
