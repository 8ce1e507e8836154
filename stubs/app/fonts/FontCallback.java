// Stand-in for AndroidX ResourcesCompat.FontCallback: receives a loaded font.
package app.fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void deliver(Typeface typeface);
}
