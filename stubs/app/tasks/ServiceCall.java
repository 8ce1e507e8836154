// Stand-in for Firebase Analytics: a queued service call; kind 15 sends the default event parameters.
package app.tasks;

import android.os.Bundle;

import app.task.AppParcel;
import app.task.ServiceClient;

public final class ServiceCall implements Runnable {
    private final ServiceClient client;
    private final Bundle params;

    public ServiceCall(ServiceClient client, AppParcel app, Bundle params, int kind, boolean unused) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void run() {
        client.service.defaultEventParams = params;
        client.markActive();
    }
}
