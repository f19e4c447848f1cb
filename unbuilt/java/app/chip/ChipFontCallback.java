/*
 * Reacts to font loading in two modes chosen by kind. With kind 0 the target is a Chip: a typeface
 * change resets its text and forces a new layout and redraw, while setFlags does nothing. With any
 * other kind the target is a FontRequestWorker: it is marked done, and its ChipTarget, if still
 * referenced, is told the font loaded. This happens on setFlags, or on a typeface change whose
 * flag is false.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.ChipTarget;
import font.FontRequestWorker;
import app.util.ComposeUtils;

public final class ChipFontCallback extends ComposeUtils {

    public final int kind;
    /**
     * The target's runtime type must match kind, or the cast fails with ClassCastException on
     * first use.
     */
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void notifyFontRetrievalFailed(int i) {
    }

    @Override
    public final void setFlags(int i) {
        switch (kind) {
            case 0:
                break;
            default:
                FontRequestWorker target = (FontRequestWorker) this.target;
                target.done = true;
                // targetRef may already be cleared; in that case only done is set.
                ChipTarget chipTarget = (ChipTarget) target.targetRef.get();
                if (chipTarget != null) {
                    chipTarget.onFontLoaded();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface, boolean z) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawableState chipDrawableState = chip.r;
                // Uses the drawable state's text when drawText is set, and otherwise sets the
                // chip's current text again.
                chip.setText(chipDrawableState.drawText ? chipDrawableState.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                if (!z) {
                    FontRequestWorker target = (FontRequestWorker) this.target;
                    target.done = true;
                    ChipTarget chipTarget = (ChipTarget) target.targetRef.get();
                    if (chipTarget != null) {
                        chipTarget.onFontLoaded();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
