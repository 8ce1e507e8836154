/*
 * Exposes a chip to accessibility services as virtual views: id 0 for the chip body and, under the
 * conditions checked in getVisibleVirtualViews, id 1 for its close icon. The base touch helper,
 * built with hostChip, asks getVisibleVirtualViews which ids exist and then calls
 * onPopulateNodeForVirtualView to fill a node for each one. Both methods read their state from the
 * chip field, which may be a different object from hostChip.
 */
package app.chip.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.velbenia.telrerix.R;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;
import touchhelper.VirtualViewTouchHelper;

public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {
    /**
     * Chip whose drawable, text and close-icon description are read; hostChip goes only to the
     * base class.
     */
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    @Override // touchhelper.VirtualViewTouchHelper
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed, so the body node exists even when the close icon is hidden.
        arrayList.add(0);
        Chip chip = this.chip;
        if (chip.c()) {
            ChipContentDrawable drawable = chip.u;
            // Id 1 is added only when chip.c() is true, the drawable exists with closeIconVisible
            // set, and chip.x is non-null; a null drawable just skips the icon.
            if ((drawable != null && drawable.closeIconVisible) && chip.x != null) {
                arrayList.add(1);
            }
        }
    }

    @Override // touchhelper.VirtualViewTouchHelper
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node) {
        CharSequence string;
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Any id other than 1 gets an empty description and the bounds Chip.L, and no action.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.L);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int descriptionResId = R.string.chip_close_icon_content_description;
            Object[] formatArgs = new Object[1];
            // A null or empty text becomes an empty string, so the format argument is never null;
            // trim removes surrounding whitespace from the formatted result.
            if (TextUtils.isEmpty(text)) {
                string = "";
            } else {
                string = text;
            }
            formatArgs[0] = string;
            accessibilityNodeInfo.setContentDescription(context.getString(descriptionResId, formatArgs).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // Only the close-icon node gets the click action and mirrors the chip's enabled state.
        node.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
