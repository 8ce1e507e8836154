// Stand-in for AndroidX core: ViewCompat's per-view state.
package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewState {
    public static final WeakHashMap<View, Object> registry = new WeakHashMap<>();
}
