/*
 * Renders one text label in a column through TextLabel.render, in three variants chosen by kind
 * and shared as PrimaryInstance, SecondaryInstance and TertiaryInstance. Every variant null-checks
 * its arguments, fills in change bits for the label, content style, palette and text styles, and
 * draws the label in the palette's text color. They differ only in the text style (headline, body
 * or label) and in one integer argument, which is 3 for kind 0 and 1 for the others.
 */
package ui.compose;

import core.UnitValue;

import foundation.ColumnContext;

import material.TextLabel;
import material.TextStyles;

import function.Lambda7;

import runtime.ComposeContext;

import style.ContentStyle;
import style.Palette;

public final class ComposeLabelLambda implements Lambda7 {
    public static final ComposeLabelLambda PrimaryInstance = new ComposeLabelLambda(0);
    public static final ComposeLabelLambda SecondaryInstance = new ComposeLabelLambda(1);
    public static final ComposeLabelLambda TertiaryInstance = new ComposeLabelLambda(2);
    public final int kind;

    public ComposeLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call(Object scopeValue, Object labelValue, Object styleValue, Object paletteValue, Object stylesValue, Object composerValue, Integer changedFlags) {
        switch (this.kind) {
            case 0: {
                ColumnContext scope = (ColumnContext) scopeValue;
                String label = (String) labelValue;
                ContentStyle params = (ContentStyle) styleValue;
                Palette palette = (Palette) paletteValue;
                TextStyles theme = (TextStyles) stylesValue;
                ComposeContext composer = (ComposeContext) composerValue;
                // The flags come from the caller, and bit 0 goes to shouldRender unchanged as its
                // first argument.
                int intValue = changedFlags.intValue();
                // getClass throws on any null argument, so a null label fails before anything is
                // composed.
                scope.getClass();
                label.getClass();
                params.getClass();
                palette.getClass();
                theme.getClass();
                // record for each argument whether it changed since the last composition
                if ((intValue & 48) == 0) {
                    // Example: flags 0 and a changed label give 32; an unchanged label gives 16.
                    intValue |= composer.changed(label) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    intValue |= composer.changed(params) ? 256 : 128;
                }
                if ((intValue & 3072) == 0) {
                    intValue |= composer.changed(palette) ? 2048 : 1024;
                }
                if ((intValue & 24576) == 0) {
                    intValue |= composer.changed(theme) ? 16384 : 8192;
                }
                // The second argument is false only when bit 0 is clear and bits 4, 7, 10, 13 and
                // 16 are all set. Example: four unchanged checks add 9360, and with 65536 from the
                // caller the masked value is 74896, equal to the constant, so it is false.
                if (composer.shouldRender(intValue & 1, (intValue & 74897) != 74896)) {
                    // (intValue >> 3) & 14 moves the label's field down to bits 1 to 3: a changed
                    // label (32) passes 4, and an unchanged one (16) passes 2.
                    TextLabel.render(label, null, palette.textColor, 0L, 0L, null, 0L, 2, false, 3, 0, theme.headline, composer, (intValue >> 3) & 14, 0, 110586);
                    break;
                } else {
                    composer.skipRest();
                    break;
                }
            }

            case 1: {
                ColumnContext scope = (ColumnContext) scopeValue;
                String label = (String) labelValue;
                ContentStyle params = (ContentStyle) styleValue;
                Palette palette = (Palette) paletteValue;
                TextStyles theme = (TextStyles) stylesValue;
                ComposeContext composer = (ComposeContext) composerValue;
                int intValue = changedFlags.intValue();
                scope.getClass();
                label.getClass();
                params.getClass();
                palette.getClass();
                theme.getClass();
                // This is the same change-bit fill as kind 0; only the render call below differs.
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(label) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    intValue |= composer.changed(params) ? 256 : 128;
                }
                if ((intValue & 3072) == 0) {
                    intValue |= composer.changed(palette) ? 2048 : 1024;
                }
                if ((intValue & 24576) == 0) {
                    intValue |= composer.changed(theme) ? 16384 : 8192;
                }
                if (composer.shouldRender(intValue & 1, (intValue & 74897) != 74896)) {
                    // Passes 1 where kind 0 passes 3, and uses the body style.
                    TextLabel.render(label, null, palette.textColor, 0L, 0L, null, 0L, 2, false, 1, 0, theme.body, composer, (intValue >> 3) & 14, 0, 110586);
                    break;
                } else {
                    composer.skipRest();
                    break;
                }
            }

            default: {
                ColumnContext scope = (ColumnContext) scopeValue;
                String label = (String) labelValue;
                ContentStyle params = (ContentStyle) styleValue;
                Palette palette = (Palette) paletteValue;
                TextStyles theme = (TextStyles) stylesValue;
                ComposeContext composer = (ComposeContext) composerValue;
                int intValue = changedFlags.intValue();
                scope.getClass();
                label.getClass();
                params.getClass();
                palette.getClass();
                theme.getClass();
                // This is the same change-bit fill and render test as the other kinds.
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(label) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    intValue |= composer.changed(params) ? 256 : 128;
                }
                if ((intValue & 3072) == 0) {
                    intValue |= composer.changed(palette) ? 2048 : 1024;
                }
                if ((intValue & 24576) == 0) {
                    intValue |= composer.changed(theme) ? 16384 : 8192;
                }
                if (composer.shouldRender(intValue & 1, (intValue & 74897) != 74896)) {
                    // Uses the label style; otherwise it is the same call as kind 1.
                    TextLabel.render(label, null, palette.textColor, 0L, 0L, null, 0L, 2, false, 1, 0, theme.label, composer, (intValue >> 3) & 14, 0, 110586);
                    break;
                } else {
                    composer.skipRest();
                    break;
                }
            }
        }
        // Every branch breaks out of the switch to reach this single return of the unit value.
        return UnitValue.INSTANCE;
    }
}
