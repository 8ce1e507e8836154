// Stand-in for Google Mobile Ads: relays extras to the app's callback.
package callbacks;

import android.os.Bundle;

public final class CallbackRelay {
    public final Callback callback;

    public CallbackRelay(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onExtras(Bundle extras);
    }
}
