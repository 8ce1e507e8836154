// Stand-in for Material Components: text paint with a cached text width, remeasured once marked dirty.
package textdrawing;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Caches width until marked dirty; unlike Material, never calls the delegate.
 */
public class TextDrawingHelper {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final WeakReference<TextDrawingDelegate> delegateRef;
    public boolean textWidthDirty = true;
    private float textWidth;

    public TextDrawingHelper(TextDrawingDelegate delegate) {
        delegateRef = new WeakReference<>(delegate);
    }

    public float getTextWidth(CharSequence text) {
        if (textWidthDirty) {
            textWidth = text == null ? 0f : paint.measureText(text, 0, text.length());
            textWidthDirty = false;
        }
        return textWidth;
    }
}
