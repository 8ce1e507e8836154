// Stand-in for Firebase Analytics: the task that logs one event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class LogEventTask implements Runnable {
    public final AnalyticsClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean flag;

    public LogEventTask(AnalyticsClient client, String origin, String name, Bundle params, boolean flag) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flag = flag;
    }

    /**
     * Origin and flag are ignored here, though real measurement logging uses them.
     */
    @Override
    public void run() {
        client.events.add(new AnalyticsClient.Event(name, params));
        Log.i("FA", "Logging event: " + name + " " + params);
    }
}
