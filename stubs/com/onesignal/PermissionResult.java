// Stand-in for OneSignal: the answer to a notification permission request.
package com.onesignal;

public interface PermissionResult {
    void onResult(boolean granted);
}
