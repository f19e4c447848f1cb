/*
 * Supplies view outlines for two kinds of views, picked by kind. Kind 0 treats the stored view as
 * a Chip and copies the outline from its drawable state, or sets alpha to 0 when that state is
 * null. Any other kind treats it as an OutlineOnlyWithChildrenFrameLayout: while it has children
 * the work is passed to its field o, and once it is empty the background outline is used.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.leanback.preference.internal.OutlineOnlyWithChildrenFrameLayout;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final int kind;
    public final View view;

    public ChipOutlineProvider(View view, int i) {
        super();
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) this.view;
                ChipDrawableState chipDrawableState = chip.r;
                if (chipDrawableState != null) {
                    chipDrawableState.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                OutlineOnlyWithChildrenFrameLayout outlineOnlyWithChildrenFrameLayout = (OutlineOnlyWithChildrenFrameLayout) this.view;
                if (outlineOnlyWithChildrenFrameLayout.getChildCount() > 0) {
                    // The delegates receive the view passed to getOutline, not the stored view.
                    outlineOnlyWithChildrenFrameLayout.o.getOutline(view, outline);
                    return;
                } else {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                    return;
                }
        }
    }
}
