/*
 * Wraps one call to TextComposables.plainText as an Fn2. Each invoke replays the label, modifier,
 * style, width, wrapping and line limits captured at construction, using the composer it is given.
 */
package app.compose;

import app.core.UnitValue;
import app.di.TextStyling;
import app.fn.Fn2;
import app.room.TextComposables;
import app.runtime.ComposeHelpers;
import app.runtime.UiComposer;
import app.ui.UiModifier;

public final class LabelContent implements Fn2 {
    public final boolean softWrap;
    public final String label;
    public final int maxLines;
    public final int gp_width;
    public final int minLines;
    public final int gp_size;
    public final TextStyling textStyle;
    public final UiModifier modifier;

    public LabelContent(String label, UiModifier modifier, TextStyling textStyle, int width, boolean softWrap, int maxLines, int minLines, int size) {
        this.label = label;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.gp_width = width;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.gp_size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // Bit 0 is set on the stored flags before updateChangedFlags; the changedArg passed to
        // invoke is never read.
        int updatedChangedFlags = ComposeHelpers.updateChangedFlags(this.gp_size | 1);
        int textMaxWidth = this.gp_width;
        TextComposables.plainText(this.label, this.modifier, this.textStyle, textMaxWidth, this.softWrap, this.maxLines, this.minLines, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
