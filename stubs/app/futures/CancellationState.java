// Stand-in for AndroidX concurrent-futures: the state of a cancelled future.
package app.futures;

public final class CancellationState {
    public final boolean interrupt;

    public CancellationState(boolean interrupt) {
        this.interrupt = interrupt;
    }
}
