// Stand-in for Firebase Remote Config: the fetch step (fetch from the server unless the cache is fresh).
package fetchtask;

import async.Continuation;
import async.PendingTask;

import fetch.ConfigValues;
import fetch.FetchHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public final class FetchContinuation implements Continuation {
    /** System property naming the remote-config document's URL. */
    public static final String URL_PROPERTY = "remoteconfig.url";
    public static final String DEFAULT_URL = "http://content.example/config/remote-config.json";
    public final FetchHandler handler;
    public final long minimumFetchInterval;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    /** cached: the task of the fetched values; they are returned as they are while younger than the interval. */
    @Override
    public Object apply(PendingTask cached) throws Exception {
        ConfigValues last = cached.isSuccessful() ? (ConfigValues) cached.getResult() : null;
        if (last != null && System.currentTimeMillis() - last.fetchTime < minimumFetchInterval * 1000) {
            return last;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL)).openConnection();
        headers.forEach(connection::setRequestProperty);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            ConfigValues values = new ConfigValues(new JSONObject(body), System.currentTimeMillis());
            handler.configCache.put(values);
            return values;
        }
    }
}
