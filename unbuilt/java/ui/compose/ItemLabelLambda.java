/*
 * Renders the text of a captured item as padded text in a row, in two variants chosen by mode.
 * Mode 0 treats the item as TitleData and uses its text with the title padding from config. Any
 * other mode treats it as ItemData and uses its title with the item padding; CarouselContentLambda
 * builds this variant with mode 1. The item must match the mode or the cast throws.
 */
package ui.compose;

import foundation.InsetValues;
import foundation.RowContext;
import foundation.Spacing;

import model.ItemData;
import model.TitleData;

import modifier.EmptyModifier;
import modifier.ModifierChain;

import material.TextLabel;

import app.di.TextAppearance;

import align.TextAlignment;

import function.Lambda3;

import runtime.ComposeContext;

import core.UnitValue;

import style.ContentStyle;
import style.Typography;

public final class ItemLabelLambda implements Lambda3 {
    public final int mode;
    public final Object item;
    public final Typography config;
    public final ContentStyle style;

    /**
     * The parameters come in a different order from the fields: config, item, style, then mode.
     */
    public ItemLabelLambda(Typography config, Object item, ContentStyle style, int mode) {
        this.mode = mode;
        this.config = config;
        this.item = item;
        this.style = style;
    }

    @Override
    public final Object call(Object receiver, Object composerValue, Object mask) {
        switch (this.mode) {
            case 0: {
                RowContext root = (RowContext) receiver;
                ComposeContext composer = (ComposeContext) composerValue;
                int param = ((Number) mask).intValue();
                root.getClass();
                // The second argument is false only for flags with bit 4 set and bit 0 clear, such
                // as 16.
                if (composer.shouldRender(param & 1, (param & 17) != 16)) {
                    InsetValues padding = (InsetValues) this.config.title.content;
                    ModifierChain composedModifier = Spacing.withPadding(EmptyModifier.INSTANCE, padding);
                    String text = ((TitleData) this.item).text;
                    this.style.getClass();
                    // The group opened here closes right after the style is read, so the render
                    // call runs outside it.
                    composer.startGroup(1018864918);
                    TextAppearance typography = (TextAppearance) composer.read(TextLabel.currentStyle);
                    composer.endGroup(false);
                    TextAlignment textAlign = new TextAlignment(3);
                    // Unlike ContentRowLambda, the style comes from the composer's current text
                    // style and not from a captured one.
                    TextLabel.render(text, composedModifier, 0L, 0L, 0L, textAlign, 0L, 2, false, 1, 0, typography, composer, 0, 24576, 109564);
                } else {
                    composer.skipRest();
                }
                return UnitValue.INSTANCE;
            }

            default: {
                RowContext root = (RowContext) receiver;
                ComposeContext composer = (ComposeContext) composerValue;
                int param = ((Number) mask).intValue();
                root.getClass();
                if (composer.shouldRender(param & 1, (param & 17) != 16)) {
                    InsetValues padding = (InsetValues) this.config.item.content;
                    ModifierChain composedModifier = Spacing.withPadding(EmptyModifier.INSTANCE, padding);
                    String text = ((ItemData) this.item).title;
                    this.style.getClass();
                    // These are the same steps as mode 0, with a different group key, the item
                    // padding and ItemData's title.
                    composer.startGroup(54307019);
                    TextAppearance typography = (TextAppearance) composer.read(TextLabel.currentStyle);
                    composer.endGroup(false);
                    TextAlignment textAlign = new TextAlignment(3);
                    TextLabel.render(text, composedModifier, 0L, 0L, 0L, textAlign, 0L, 2, false, 1, 0, typography, composer, 0, 24576, 109564);
                } else {
                    composer.skipRest();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
