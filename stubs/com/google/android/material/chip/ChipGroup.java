// Stand-in for Material Components: the chip group, with single selection and required selection.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.chip.support.ChipGroupCheckedListener;
import app.chip.support.ChipGroupHierarchyListener;

public class ChipGroup extends LinearLayout {
    public boolean w; // single selection
    public boolean x; // selection required
    public final ChipGroupCheckedListener y = new ChipGroupCheckedListener(this);
    public int A = -1; // the recorded checked chip id
    public boolean B; // set while the group checks chips itself
    private final ChipGroupHierarchyListener hierarchyListener = new ChipGroupHierarchyListener(this);

    public ChipGroup(Context context) {
        super(context);
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        hierarchyListener.originalListener = listener;
    }

    public static void a(ChipGroup group, int id) {
        group.A = id;
    }

    // A chip that arrived checked: in single selection it replaces the recorded one.
    public void b(int id) {
        if (A != -1 && A != id && w) {
            c(A, false);
        }
        A = id;
    }

    public void c(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof Chip) {
            B = true;
            ((Chip) view).setChecked(checked);
            B = false;
        }
    }

    public List<Integer> getCheckedChipIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }
}
