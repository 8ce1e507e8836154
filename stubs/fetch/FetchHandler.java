// Stand-in for Firebase Remote Config: the fetch handler (ConfigFetchHandler).
package fetch;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchHandler {
    /** 12 hours. */
    public static final long defaultMinimumFetchInterval = 43200L;
    public final FetchMetadata metadata;
    /** Headers sent with every fetch. */
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The fetched values. */
    public final ConfigStore configCache;
    public final Executor executor;

    public FetchHandler(FetchMetadata metadata, ConfigStore configCache, Executor executor) {
        this.metadata = metadata;
        this.configCache = configCache;
        this.executor = executor;
    }
}
