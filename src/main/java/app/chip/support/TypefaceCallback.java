/*
 * Font-load callback whose behavior depends on kind: kind 0 treats target as a Chip, any other
 * kind as a TextDrawingHelper, and target is cast to match, so the pair must agree. For a Chip, a
 * retrieved font re-sets its text and requests layout and a redraw, while a failure is ignored.
 * For a text helper, a failure or an asynchronous retrieval marks the text width dirty and, when
 * the delegate is still referenced, makes the ChipContentDrawable recompute its size and
 * invalidate.
 */
package app.chip.support;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import fontloading.LogUtil;
import textdrawing.TextDrawingDelegate;
import textdrawing.TextDrawingHelper;

public final class TypefaceCallback extends LogUtil {
    public final int kind;
    public final Object target;

    public TypefaceCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // fontloading.LogUtil
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextDrawingHelper textHelper = (TextDrawingHelper) this.target;
                textHelper.textWidthDirty = true;
                // delegateRef may already be cleared, in which case only the dirty flag is set; a
                // delegate of any type other than ChipContentDrawable fails the cast.
                TextDrawingDelegate delegate = textHelper.delegateRef.get();
                if (delegate != null) {
                    ChipContentDrawable drawable = (ChipContentDrawable) delegate;
                    drawable.onSizeChange();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override // fontloading.LogUtil
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                Chip chip = (Chip) obj;
                ChipContentDrawable chipDrawable = chip.u;
                // chip.u must be non-null here; its text is used when shouldDrawText is set,
                // otherwise the chip's current text is set again.
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A synchronous retrieval returns before touching the helper, so only asynchronous
                // results mark it dirty and trigger a redraw.
                if (synchronous) {
                    return;
                }
                TextDrawingHelper textHelper = (TextDrawingHelper) obj;
                textHelper.textWidthDirty = true;
                TextDrawingDelegate delegate = textHelper.delegateRef.get();
                if (delegate != null) {
                    ChipContentDrawable drawable = (ChipContentDrawable) delegate;
                    drawable.onSizeChange();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
