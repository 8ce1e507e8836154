// Stand-in for Guava's ListenableFuture: a future that runs listeners when done.
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface InnerFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
