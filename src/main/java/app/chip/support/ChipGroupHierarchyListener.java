/*
 * Intercepts hierarchy events of chipGroup: each Chip added directly to it gets an id if it has
 * none, has a checked state reported through chipGroup.b, and receives chipGroup.y as its internal
 * checked-change listener. A removed Chip loses that listener. Every event, for views of any type
 * and any parent, is then forwarded to originalListener when one is set.
 */
package app.chip.support;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import viewsupport.ViewIdGenerator;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * Listener chained after the group's own handling; null means no forwarding.
     */
    public ViewGroup.OnHierarchyChangeListener originalListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 marks a view without an id; a generated one is assigned so the chip can be
            // tracked by id.
            if (child.getId() == -1) {
                child.setId(ViewIdGenerator.generate());
            }
            Chip chip = (Chip) child;
            // This runs before the listener is attached, so an already-checked chip is recorded
            // through b rather than through chipGroup.y.
            if (chip.isChecked()) {
                chipGroup.b(chip.getId());
            }
            chip.setOnCheckedChangeListenerInternal(chipGroup.y);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == this.chipGroup && (child instanceof Chip)) {
            ((Chip) child).setOnCheckedChangeListenerInternal(null);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.originalListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
