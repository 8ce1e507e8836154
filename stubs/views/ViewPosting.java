// Stand-in for AndroidX core: ViewCompat.postOnAnimation.
package views;

import android.view.View;

public final class ViewPosting {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
