// Stand-in for Firebase Analytics: the app's measurement receiver; kind 6 takes TRIGGERS_AVAILABLE.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.task.MeasurementRuntime;

public final class AppReceiver extends BroadcastReceiver {
    private final int kind;
    private final Object owner;

    public AppReceiver(int kind, Object owner, boolean unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("FA", "App receiver got " + intent.getAction());
        if (kind == 6) {
            MeasurementRuntime runtime = (MeasurementRuntime) owner;
            runtime.scheduler.execute(runtime.frontend::flushTriggers);
        }
    }
}
