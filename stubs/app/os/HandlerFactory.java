// Stand-in for AndroidX HandlerCompat: an asynchronous handler.
package app.os;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
