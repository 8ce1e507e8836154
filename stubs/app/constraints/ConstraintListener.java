// Stand-in for WorkManager's constraint controller: keeps a tracker's latest value and tells its callback.
package app.constraints;

import java.util.function.Consumer;

public class ConstraintListener {
    public volatile Object currentValue;
    public Consumer<Object> callback;

    public void updateCallback(Consumer<Object> callback, Object value) {
        if (callback != null) {
            callback.accept(value);
        }
    }
}
