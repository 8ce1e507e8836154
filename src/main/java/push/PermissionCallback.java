package push;

import android.util.Log;

import com.onesignal.PermissionResult;

/**
 * The answer to the push permission request; only logged.
 */
public class PermissionCallback implements PermissionResult {
    public PermissionCallback() {
    }

    @Override
    public void onResult(boolean granted) {
        Log.d("PushPermission", "Notification permission granted: " + granted);
    }
}
