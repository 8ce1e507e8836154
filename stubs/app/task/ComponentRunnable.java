// Stand-in for Firebase Analytics: a component's background start; kind 0 flushes the frontend's triggers.
package app.task;

public final class ComponentRunnable implements Runnable {
    public final int kind;
    public Object component;

    public ComponentRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalyticsFrontend frontend = (AnalyticsFrontend) component;
        frontend.runtime.scheduler.execute(frontend::flushTriggers);
    }
}
