// Stand-in for AndroidX core: the font-load callback.
package fontloading;

import android.graphics.Typeface;

public abstract class LogUtil {
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFontRetrievalFailed(int reason);
}
