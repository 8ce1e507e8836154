// Stand-in for Firebase Analytics: the measurement client; keeps the events it logs.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsClient {
    public record Event(String name, Bundle params) {
    }

    public final List<Event> events = new CopyOnWriteArrayList<>();

    public void execute(Runnable task) {
        task.run();
    }
}
