// Stand-in for Firebase Analytics: measurement helpers (permissions, components, versions).
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.BundleReceiver;

public final class MeasurementUtils extends RuntimeComponent {
    public long gmsVersion;

    public MeasurementUtils(MeasurementRuntime runtime) {
        super(runtime);
    }

    /** Reads the installed Google Play services version, 0 when absent. */
    public void initUtils() {
        try {
            gmsVersion = runtime.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            gmsVersion = 0;
        }
    }

    public long getGmsVersion() {
        return gmsVersion;
    }

    public boolean matchesDebugApp(String packageName, String debugApp) {
        return packageName != null && packageName.equals(debugApp);
    }

    /** 1 where the platform offers triggers (Android 13 and later). */
    public long getTriggerSupport() {
        return Build.VERSION.SDK_INT >= 33 ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        return runtime.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", true);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService", false);
    }

    private static boolean isEnabled(Context context, String className, boolean receiver) {
        ComponentName name = new ComponentName(context, className);
        PackageManager pm = context.getPackageManager();
        try {
            return (receiver ? pm.getReceiverInfo(name, 0) : pm.getServiceInfo(name, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when a stored id is set and differs from the current one. */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return changed(gmpAppId, storedGmpAppId) || changed(admobAppId, storedAdmobAppId);
    }

    private static boolean changed(String current, String stored) {
        return !TextUtils.isEmpty(stored) && !stored.equals(current);
    }

    public void sendLong(BundleReceiver callback, long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        try {
            callback.receive(result);
        } catch (RemoteException e) {
            log().warning.logArg(e, "Error returning long value to wrapper");
        }
    }
}
