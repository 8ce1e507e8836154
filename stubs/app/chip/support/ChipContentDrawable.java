// Stand-in for Material Components: the chip's drawable (background outline, text, close icon).
package app.chip.support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import textdrawing.TextDrawingDelegate;
import textdrawing.TextDrawingHelper;

public class ChipContentDrawable extends Drawable implements TextDrawingDelegate {
    public final TextDrawingHelper textHelper = new TextDrawingHelper(this);
    public CharSequence text = "";
    public boolean shouldDrawText;
    public boolean closeIconVisible;
    public Drawable closeIcon;

    @Override
    public void onSizeChange() {
        if (getCallback() instanceof View) {
            ((View) getCallback()).requestLayout();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // Width is the text alone, without the paddings and icons Material's ChipDrawable adds.
        return shouldDrawText ? Math.round(textHelper.getTextWidth(text)) : 0;
    }

    @Override
    public void getOutline(Outline outline) {
        Rect bounds = getBounds();
        outline.setRoundRect(bounds, bounds.height() / 2f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Only text is drawn, never closeIcon; the real drawable also paints background and icons.
        if (shouldDrawText && text != null) {
            Rect bounds = getBounds();
            canvas.drawText(text, 0, text.length(), bounds.left, bounds.exactCenterY(), textHelper.paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        textHelper.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textHelper.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
