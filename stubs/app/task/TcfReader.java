// Stand-in for Firebase Analytics: the task that rereads the IAB TCF values.
package app.task;

public final class TcfReader implements Runnable {
    private final AnalyticsFrontend frontend;

    public TcfReader(AnalyticsFrontend frontend, MeasurementRuntime runtime, int kind) {
        this.frontend = frontend;
    }

    @Override
    public void run() {
        frontend.readTcfData();
    }
}
