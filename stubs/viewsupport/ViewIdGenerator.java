// Stand-in for AndroidX core: view id generation.
package viewsupport;

import android.view.View;

public final class ViewIdGenerator {
    public static int generate() {
        return View.generateViewId();
    }
}
