// Stand-in for Material Components: the chip, a checkable view with an optional close icon.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.chip.support.ChipAccessibilityHelper;
import app.chip.support.ChipContentDrawable;
import app.chip.support.ChipOutlineProvider;

public class Chip extends CheckBox {
    // Bounds of the virtual views other than the close icon.
    public static final Rect L = new Rect();

    public ChipContentDrawable u = new ChipContentDrawable();
    public View.OnClickListener x; // close-icon click listener
    private CharSequence closeIconContentDescription;
    private CompoundButton.OnCheckedChangeListener internalListener;

    public Chip(Context context) {
        super(context);
        u.setCallback(this);
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
        setOutlineProvider(new ChipOutlineProvider(this));
    }

    // Whether a close icon drawable is set.
    public boolean c() {
        return u != null && u.closeIcon != null;
    }

    // The close icon's bounds: a square at the chip's end.
    public static Rect a(Chip chip) {
        int w = chip.getWidth(), h = chip.getHeight();
        return new Rect(Math.max(0, w - h), 0, w, h);
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }

    public void setCloseIconContentDescription(CharSequence description) {
        closeIconContentDescription = description;
    }

    public void setOnCheckedChangeListenerInternal(CompoundButton.OnCheckedChangeListener listener) {
        internalListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && internalListener != null) {
            internalListener.onCheckedChanged(this, checked);
        }
    }
}
