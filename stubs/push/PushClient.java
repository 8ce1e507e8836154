// Stand-in for OneSignal: the SDK's shared instance.
package push;

import com.onesignal.internal.c_2;
import java.util.concurrent.atomic.AtomicReference;

public final class PushClient {
    public static final AtomicReference<c_2> instance = new AtomicReference<>(new c_2());
}
