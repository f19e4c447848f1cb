/*
 * Holds two composable bodies that each render a CardSurface, chosen by mode and shared as
 * PrimaryInstance (mode 0) and SecondaryInstance (mode 1). Mode 0 takes a string key, fills in
 * change bits and renders a card with no click action; its content is a ContentRowLambda that
 * shows the key. Mode 1 takes an ItemData and renders a card sized with SizeModifiers.FULL. Its
 * click action is a remembered ClickAction, and its content is an ItemLabelLambda in mode 1. Both
 * modes take padding, a corner value and two longs from their style arguments.
 */
package ui.compose;

import app.builder.LambdaFactory;

import app.layout.SizeDefaults;
import app.layout.SizeModifiers;

import foundation.ColumnContext;
import foundation.InsetValues;
import foundation.ItemContext;
import foundation.Spacing;

import modifier.EmptyModifier;
import modifier.ModifierChain;

import app.animation.Locals;
import app.animation.PlatformHandler;

import app.room.CardSurface;

import material.TextStyles;

import function.Action;
import function.ItemCallback;
import function.Lambda10;

import runtime.ComposeContext;
import runtime.EmptySlot;

import media.mp4.TimestampPair;

import model.ItemData;

import shape.CornerShape;

import click.ClickAction;

import core.UnitValue;

import style.ContentStyle;
import style.Elevation;
import style.ItemShape;
import style.Palette;
import style.Typography;

public final class CarouselContentLambda implements Lambda10 {
    public static final CarouselContentLambda PrimaryInstance = new CarouselContentLambda(0);
    public static final CarouselContentLambda SecondaryInstance = new CarouselContentLambda(1);
    public final int mode;

    public CarouselContentLambda(int id) {
        this.mode = id;
    }

    @Override
    public final Object call(Object receiver, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Integer p9) {
        switch (this.mode) {
            case 0: {
                ColumnContext root = (ColumnContext) receiver;
                String itemkey = (String) p1;
                ContentStyle parent = (ContentStyle) p2;
                Palette config = (Palette) p3;
                TextStyles typography = (TextStyles) p4;
                Typography elevation = (Typography) p5;
                Elevation itemshape = (Elevation) p6;
                ItemShape title = (ItemShape) p7;
                ComposeContext composer = (ComposeContext) p8;
                int mask = p9.intValue();
                // These getClass calls throw a NullPointerException on any null argument before
                // composing starts.
                root.getClass();
                itemkey.getClass();
                parent.getClass();
                config.getClass();
                typography.getClass();
                elevation.getClass();
                itemshape.getClass();
                title.getClass();
                // record for each argument whether it changed since the last composition
                if ((mask & 48) == 0) {
                    mask |= composer.changed(itemkey) ? 32 : 16;
                }
                if ((mask & 384) == 0) {
                    mask |= composer.changed(parent) ? 256 : 128;
                }
                if ((mask & 3072) == 0) {
                    mask |= composer.changed(config) ? 2048 : 1024;
                }
                if ((mask & 24576) == 0) {
                    mask |= composer.changed(typography) ? 16384 : 8192;
                }
                if ((196608 & mask) == 0) {
                    mask |= composer.changed(elevation) ? 131072 : 65536;
                }
                if ((1572864 & mask) == 0) {
                    mask |= composer.changed(itemshape) ? 1048576 : 524288;
                }
                if ((12582912 & mask) == 0) {
                    mask |= composer.changed(title) ? 8388608 : 4194304;
                }
                // The second argument is false only when bit 0 is clear and all eight other bits
                // of 38347921 are set. Example: a caller mask of 33554432 with all seven checks
                // unchanged gives 38347920, so it is false. Whenever shouldRender returns false,
                // skipRest is called instead of rendering.
                if (composer.shouldRender(mask & 1, (38347921 & mask) != 38347920)) {
                    InsetValues label = (InsetValues) elevation.card.container;
                    ModifierChain contentColor = Spacing.withPadding(EmptyModifier.INSTANCE, label);
                    float cornerRadius = itemshape.value;
                    TimestampPair count = config.cardColors;
                    long offset = count.startUs;
                    long duration = count.endUs;
                    // The row lambda receives elevation as its config, parent as its label style,
                    // typography as its text style and the key as its label.
                    CardSurface.render(contentColor, title.shape, offset, duration, cornerRadius, null,
                            LambdaFactory.create(-1721498744, new ContentRowLambda(elevation, parent, typography, itemkey), composer),
                            composer, 100663296, 138);
                } else {
                    composer.skipRest();
                }
                return UnitValue.INSTANCE;
            }

            default: {
                ItemContext parent = (ItemContext) receiver;
                ItemData entry = (ItemData) p1;
                ContentStyle style = (ContentStyle) p2;
                Palette palette = (Palette) p3;
                Typography typography = (Typography) p4;
                Elevation itemshape = (Elevation) p5;
                ItemShape elevation = (ItemShape) p6;
                ItemCallback title = (ItemCallback) p7;
                ComposeContext composer = (ComposeContext) p8;
                int mask = p9.intValue();
                parent.getClass();
                entry.getClass();
                style.getClass();
                palette.getClass();
                typography.getClass();
                itemshape.getClass();
                elevation.getClass();
                // The handler is read before the remembered slot, and it is one of the inputs that
                // decides whether the click action is rebuilt.
                PlatformHandler animator = (PlatformHandler) composer.read(Locals.HANDLER);
                InsetValues label = (InsetValues) typography.item.container;
                ModifierChain contentColor = Spacing.withPadding(EmptyModifier.INSTANCE, label);
                SizeDefaults.INSTANCE.getClass();
                ModifierChain modifier = SizeModifiers.sized(contentColor, SizeModifiers.FULL);
                float cornerRadius = itemshape.value;
                TimestampPair count = palette.itemColors;
                long offset = count.startUs;
                long duration = count.endUs;
                CornerShape handle = elevation.shape;
                // rebuild the click action only when the callback, the item or the handler changed
                boolean changed = ((((0x1c00000 & mask) ^ 12582912) > 8388608 && composer.changed(title))
                        || (mask & 12582912) == 8388608) | composer.changedInstance(entry) | composer.changedInstance(animator);
                Object rememberedValue = composer.remembered();
                // On first composition the slot holds EmptySlot.VALUE, which forces creation;
                // after that the stored ClickAction is reused until an input changes.
                if (changed || rememberedValue == EmptySlot.VALUE) {
                    rememberedValue = new ClickAction(title, entry, animator, 4);
                    composer.remember(rememberedValue);
                }
                CardSurface.render(modifier, handle, offset, duration, cornerRadius, (Action) rememberedValue,
                        LambdaFactory.create(-1738489052, new ItemLabelLambda(typography, entry, style, 1), composer),
                        composer, 100663296, 10);
                return UnitValue.INSTANCE;
            }
        }
    }
}
