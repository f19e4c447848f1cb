/*
 * Renders the captured label as padded text inside a row, with the card content padding from
 * config, the label style from textStyle and TextAlignment(3). CarouselContentLambda builds it
 * with its key as the label.
 */
package ui.compose;

import foundation.InsetValues;
import foundation.RowContext;
import foundation.Spacing;

import modifier.EmptyModifier;
import modifier.ModifierChain;

import material.TextLabel;
import material.TextStyles;

import align.TextAlignment;

import function.Lambda3;

import runtime.ComposeContext;

import core.UnitValue;

import style.ContentStyle;
import style.Typography;

public final class ContentRowLambda implements Lambda3 {
    public final Typography config;
    public final ContentStyle labelStyle;
    public final TextStyles textStyle;
    public final String label;

    public ContentRowLambda(Typography config, ContentStyle labelStyle, TextStyles textStyle, String label) {
        this.config = config;
        this.labelStyle = labelStyle;
        this.textStyle = textStyle;
        this.label = label;
    }

    @Override
    public final Object call(Object scopeValue, Object composerValue, Object flagsValue) {
        RowContext row = (RowContext) scopeValue;
        ComposeContext composer = (ComposeContext) composerValue;
        int intValue = ((Number) flagsValue).intValue();
        row.getClass();
        // Only bits 0 and 4 are tested: the second argument is false only when bit 4 is set and
        // bit 0 is clear, as with flags 16, while 17 or 0 make it true.
        if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
            InsetValues padding = (InsetValues) this.config.card.content;
            ModifierChain paddedModifier = Spacing.withPadding(EmptyModifier.INSTANCE, padding);
            this.labelStyle.getClass();
            TextAlignment alignment = new TextAlignment(3);
            // The long arguments are all 0; the padded modifier and textStyle.label shape the
            // text.
            TextLabel.render(this.label, paddedModifier, 0L, 0L, 0L, alignment, 0L, 2, false, 1, 0, this.textStyle.label, composer, 0, 0, 109564);
        } else {
            composer.skipRest();
        }
        return UnitValue.INSTANCE;
    }
}
