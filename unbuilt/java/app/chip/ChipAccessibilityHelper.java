/*
 * Exposes a Chip to accessibility services as up to two virtual views: id 0 for the chip itself
 * and id 1 for its close icon. Id 1 is listed only when c() returns true, the drawable state marks
 * the close icon visible, and chip.u is set. Node population gives id 1 a content description,
 * bounds, a click action and the Button class. Keyboard focus changes on id 1 are copied into
 * chip.z, which then selects the state applied to the close icon drawable.
 */
package app.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import de.dalrivan.code.zapp.R;

import java.util.ArrayList;

import nodeinfo.AccessibilityActionCompat;
import nodeinfo.AccessibilityNodeInfoCompat;
import touchhelper.ExploreByTouchHelper;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {

    public final Chip chip;

    /**
     * The first chip is the one read and updated by every callback; the second is the host view
     * handed to the superclass.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean z = false;
        // Id 0 is always added, so the list is never empty; id 1 follows only when every condition
        // below holds.
        arrayList.add(0);
        Rect rect = Chip.J;
        Chip chip = this.chip;
        if (chip.c()) {
            if (chip.r != null) {
                ChipDrawableState chipDrawableState = chip.r;
                if (chipDrawableState.closeIconVisible && chip.u != null) {
                    z = true;
                }
            }
            if (z) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo nodeInfo = node.mInfo;
        CharSequence emptyText = "";
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // Without an explicit description, the formatted string is built from the chip text,
            // or from an empty string when the text is null or empty. It is then trimmed so no
            // leading or trailing whitespace remains.
            if (closeIconContentDescription != null) {
                nodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                nodeInfo.setContentDescription(chip.getContext()
                        .getString(R.string.mtrl_chip_close_icon_content_description,
                                !TextUtils.isEmpty(text) ? text : emptyText).trim());
            }
            nodeInfo.setBoundsInParent(Chip.a(chip));
            node.addAction(AccessibilityActionCompat.ACTION_CLICK);
            nodeInfo.setEnabled(chip.isEnabled());
            node.setClassName(Button.class.getName());
            return;
        }
        // Every id other than 1 gets an empty description and the bounds held in Chip.J.
        nodeInfo.setContentDescription("");
        nodeInfo.setBoundsInParent(Chip.J);
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        boolean changed;
        Chip chip = this.chip;
        // Only id 1 updates chip.z, but any focus change still re-applies the close icon state
        // below.
        if (virtualViewId == 1) {
            chip.z = hasFocus;
        }
        ChipDrawableState chipDrawableState = chip.r;
        // Uses the pressed plus enabled state while chip.z is set, and the default otherwise. The
        // view is refreshed only when setCloseIconState reports a change.
        if (chipDrawableState.closeIcon != null) {
            changed = chipDrawableState.setCloseIconState(chip.z
                    ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}
                    : ChipDrawableState.DEFAULT_STATE);
        } else {
            changed = false;
        }
        if (changed) {
            chip.refreshDrawableState();
        }
    }
}
