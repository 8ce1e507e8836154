// Stand-in for Firebase Remote Config: the component that holds the default client.
package remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    private final RemoteConfigClient client;

    public RemoteConfigComponent(Context context) {
        client = new RemoteConfigClient(context);
    }

    public RemoteConfigClient getDefault() {
        return client;
    }
}
