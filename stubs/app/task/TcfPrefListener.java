// Stand-in for Firebase Analytics: rereads the TCF values when an IABTCF_ preference changes.
package app.task;

import android.content.SharedPreferences;

public final class TcfPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public AnalyticsFrontend frontend;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            frontend.runtime.scheduler.execute(frontend.tcfTask);
        }
    }
}
