// Stand-in for AndroidX concurrent-futures' settable future: completes once, follows another future, cancels.
package app.futures;

import app.concurrent.InnerFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResultFuture implements InnerFuture {
    private static final Object NULL = new Object();

    private record Following(InnerFuture source) { }

    private record Failure(Throwable cause) { }

    // null while pending, a Following while set to another future; then the value (NULL for null),
    // a Failure or a CancellationState.
    public volatile Object state;
    private final List<Runnable> listeners = new ArrayList<>();

    /**
     * AndroidX's ResolvableFuture also has setException; here a failure can only come from a
     * followed future that failed.
     */
    public boolean setResult(Object value) {
        return complete(null, value == null ? NULL : value);
    }

    // This future takes the outcome of source; cancelling this one cancels source.
    public boolean setFuture(InnerFuture source) {
        Following link = new Following(source);
        synchronized (this) {
            if (state != null) {
                if (state instanceof CancellationState c) {
                    source.cancel(c.interrupt);
                }
                return false;
            }
            state = link;
        }
        source.addListener(() -> complete(link, outcomeOf(source)), Runnable::run);
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        while (true) {
            Object before = state;
            if (before != null && !(before instanceof Following)) {
                return false;
            }
            if (complete(before, new CancellationState(mayInterruptIfRunning))) {
                if (before instanceof Following f) {
                    f.source().cancel(mayInterruptIfRunning);
                }
                return true;
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return state instanceof CancellationState;
    }

    @Override
    public boolean isDone() {
        Object s = state;
        return s != null && !(s instanceof Following);
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // Returns at once when done even on an interrupted thread; the library's get first checks
        // the interrupt flag and throws InterruptedException.
        while (!isDone()) {
            wait();
        }
        return report();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!isDone()) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!isDone()) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    // Sets outcome if the state is still `expected` (null: pending), then runs the listeners.
    private boolean complete(Object expected, Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (state != expected) {
                return false;
            }
            state = outcome;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        toRun.forEach(Runnable::run);
        return true;
    }

    private Object report() throws ExecutionException {
        Object s = state;
        if (s instanceof CancellationState) {
            throw new CancellationException();
        }
        if (s instanceof Failure f) {
            throw new ExecutionException(f.cause());
        }
        return s == NULL ? null : s;
    }

    private static Object outcomeOf(Future<?> done) {
        if (done.isCancelled()) {
            return new CancellationState(false);
        }
        try {
            Object value = done.get();
            return value == null ? NULL : value;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (Exception e) {
            return new Failure(e);
        }
    }
}
