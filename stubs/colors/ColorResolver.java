// Stand-in for AndroidX Core: ContextCompat's colour lookup.
package colors;

import android.content.Context;

public final class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
