/*
 * Robolectric tests for the chip support code. They cover the close icon's virtual accessibility
 * node, selection inside a ChipGroup, the outline provider, and typeface callbacks. Each test
 * builds its own views on the application context. Several tests set single-letter fields directly
 * instead of calling setters.
 */
package app.chip.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import textdrawing.TextDrawingHelper;

// A plain Application: these library parts need none of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChipSupportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Chip chip(String text) {
        Chip chip = new Chip(context);
        chip.setText(text);
        return chip;
    }

    @Test
    public void closeIconIsAVirtualViewDescribedByTheChipText() {
        Chip chip = chip("Tea");
        // Gives the chip a 200×40 frame before any nodes are queried.
        chip.layout(0, 0, 200, 40);
        AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
        // The host has one child at first. Setting the icon, making it visible and adding a
        // listener raises this to two.
        assertEquals(1, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());

        chip.u.closeIcon = new ColorDrawable();
        chip.u.closeIconVisible = true;
        chip.x = v -> { };
        assertEquals(2, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());
        AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
        // The close node is described as Remove followed by the chip text, here Tea.
        assertEquals("Remove Tea", close.getContentDescription().toString());
        assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        // Virtual node 0 has an empty description; node 1 is the close node.
        assertEquals("", provider.createAccessibilityNodeInfo(0).getContentDescription().toString());
    }

    @Test
    public void closeIconDescriptionPrefersTheExplicitOneAndTrimsEmptyText() {
        Chip chip = chip("");
        AccessibilityNodeInfo node = chip.getAccessibilityNodeProvider().createAccessibilityNodeInfo(1);
        // With empty text the description is just Remove, with nothing after it.
        assertEquals("Remove", node.getContentDescription().toString());
        // An explicit description replaces the generated one, and disabling the chip makes the
        // close node report disabled.
        chip.setEnabled(false);
        chip.setCloseIconContentDescription("Delete tag");
        node = chip.getAccessibilityNodeProvider().createAccessibilityNodeInfo(1);
        assertEquals("Delete tag", node.getContentDescription().toString());
        assertFalse(node.isEnabled());
    }

    @Test
    public void singleSelectionGroupKeepsOneChipChecked() {
        ChipGroup group = new ChipGroup(context);
        group.w = true;
        Chip a = chip("a");
        Chip b = chip("b");
        group.addView(a);
        group.addView(b);
        // Chips added to the group get generated ids that differ from each other and from NO_ID.
        assertNotEquals(View.NO_ID, a.getId());
        assertNotEquals(a.getId(), b.getId());

        a.setChecked(true);
        b.setChecked(true);
        // Checking b unchecks a. group.A reads b's id and then -1 once b is unchecked.
        assertFalse(a.isChecked());
        assertEquals(b.getId(), group.A);
        b.setChecked(false);
        assertEquals(-1, group.A);
    }

    @Test
    public void requiredSelectionRechecksTheLastChipAndCheckedArrivalsAreRecorded() {
        ChipGroup group = new ChipGroup(context);
        group.x = true;
        Chip a = chip("a");
        // a is checked before it is added, and the group still records its id when it arrives.
        a.setChecked(true);
        group.addView(a);
        assertEquals(a.getId(), group.A);
        // Unchecking the only checked chip is undone here, so a stays checked.
        a.setChecked(false);
        assertTrue(a.isChecked());
        assertEquals(List.of(a.getId()), group.getCheckedChipIds());

        // Once a is removed, unchecking it no longer changes the id stored in group.A.
        group.removeView(a);
        a.setChecked(false);
        assertEquals(a.getId(), group.A);
    }

    @Test
    public void outlineIsTransparentWithoutContentDrawable() {
        Chip chip = chip("a");
        // With chip.u cleared, getOutline sets the alpha, preset to 1, down to 0.
        chip.u = null;
        Outline outline = new Outline();
        outline.setAlpha(1f);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);
    }

    @Test
    public void lateFontMarksTextWidthStaleButSynchronousOneDoesNot() {
        ChipContentDrawable drawable = new ChipContentDrawable();
        TextDrawingHelper helper = drawable.textHelper;
        // Measures once so a width is cached. A callback with true leaves the width clean; one
        // with false marks it dirty.
        helper.getTextWidth("abc");
        new TypefaceCallback(helper, 1).onFontRetrieved(Typeface.DEFAULT, true);
        assertFalse(helper.textWidthDirty);
        new TypefaceCallback(helper, 1).onFontRetrieved(Typeface.DEFAULT, false);
        assertTrue(helper.textWidthDirty);

        Chip chip = chip("old");
        chip.u.shouldDrawText = true;
        chip.u.text = "new";
        // The kind 0 callback on a chip replaces its shown text with the text set on chip.u, so
        // old becomes new.
        new TypefaceCallback(chip, 0).onFontRetrieved(Typeface.DEFAULT_BOLD, false);
        assertEquals("new", chip.getText().toString());
    }
}
