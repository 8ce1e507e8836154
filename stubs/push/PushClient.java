// Stand-in for OneSignal: the SDK's shared instance.
package push;

import com.onesignal.internal.OneSignalImp;
import java.util.concurrent.atomic.AtomicReference;

public final class PushClient {
    public static final AtomicReference<OneSignalImp> instance = new AtomicReference<>(new OneSignalImp());
}
