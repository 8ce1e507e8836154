/*
 * Keeps the group's recorded checked chip id, chipGroup.A, in step with chips being checked and
 * unchecked; while chipGroup.B is true it does nothing.
 */
package app.chip.support;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChipGroup chipGroup;

    public ChipGroupCheckedListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChipGroup chipGroup = this.chipGroup;
        if (!chipGroup.B) {
            // If no chip is left checked and chipGroup.x is set, this chip is checked again
            // through c and stays recorded, so the uncheck is reverted.
            if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.x) {
                chipGroup.c(compoundButton.getId(), true);
                chipGroup.A = compoundButton.getId();
                return;
            }
            int id = compoundButton.getId();
            if (isChecked) {
                int previousId = chipGroup.A;
                // -1 means none recorded; with w set, a different earlier chip is unchecked first,
                // e.g. A=5 and chip 7 checked: 5 is unchecked, then 7 recorded.
                if (!(previousId == -1 || previousId == id) && chipGroup.w) {
                    chipGroup.c(previousId, false);
                }
                ChipGroup.a(chipGroup, id);
                return;
            }
            // Only unchecking the recorded chip clears the id.
            if (chipGroup.A == id) {
                ChipGroup.a(chipGroup, -1);
            }
        }
    }
}
