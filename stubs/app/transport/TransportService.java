// Stand-in for the datatransport runtime: its uploader. No backend here, so uploads are recorded and logged.
package app.transport;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TransportService {
    private static final TransportService INSTANCE = new TransportService();

    public final Uploader uploader = new Uploader();

    public static TransportService getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<SendContext> requests = new CopyOnWriteArrayList<>();

        public void upload(SendContext context, int attempt) {
            requests.add(context);
            Log.d("TRuntime.Uploader", "upload " + context.backendName + " " + context.priority + ", attempt " + attempt);
        }
    }
}
