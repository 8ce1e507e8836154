// Stand-in for Firebase Remote Config: fetchAndActivate's step that activates after a fetch.
package remoteconfig;

import async.PendingTask;
import async.SuccessMapper;

import continuation.ConfigContinuation;

public final class FetchCompleteListener implements SuccessMapper {
    public final RemoteConfigClient client;

    public FetchCompleteListener(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public PendingTask map(Object fetchResult) throws Exception {
        PendingTask fetched = client.fetchedCache.get();
        PendingTask activated = client.activatedCache.get();
        // Unlike the library's activate, this step does not clear the fetched cache after it
        // activates the values.
        return (PendingTask) new ConfigContinuation(client, fetched, activated, 5).apply(null);
    }
}
