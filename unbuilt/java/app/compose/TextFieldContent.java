/*
 * Replays a captured call to TextComposables.richText as an Fn2, passing every stored value plus
 * the composer on each invoke. Unlike TextContent, its argument order starts with the modifier,
 * and it adds an enabled flag, a font resolver and a decorator.
 */
package app.compose;

import app.core.UnitValue;
import app.di.RichText;
import app.di.TextStyling;
import app.fn.Fn1;
import app.fn.Fn2;
import app.font.FontResolver;
import app.room.TextComposables;
import app.runtime.ComposeHelpers;
import app.runtime.UiComposer;
import app.ui.UiModifier;

import java.util.Map;

public final class TextFieldContent implements Fn2 {
    public final UiModifier modifier;
    public final RichText text;
    public final Fn1 onTextLayout;
    public final boolean softWrap;
    public final Map contentMap;
    public final TextStyling style;
    public final int overflow;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final FontResolver fontResolver;
    public final Fn1 decorator;
    public final int flags1;
    public final int flags2;

    /**
     * Parameters follow the order in which richText receives them, so each position maps straight
     * through.
     */
    public TextFieldContent(UiModifier modifier, RichText text, Fn1 onTextLayout, boolean softWrap, Map contentMap,
            TextStyling style, int overflow, boolean enabled, int maxLines, int minLines, FontResolver fontResolver,
            Fn1 decorator, int flags1, int flags2) {
        this.modifier = modifier;
        this.text = text;
        this.onTextLayout = onTextLayout;
        this.softWrap = softWrap;
        this.contentMap = contentMap;
        this.style = style;
        this.overflow = overflow;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontResolver = fontResolver;
        this.decorator = decorator;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // As in TextContent, bit 0 is set only on the first flags word before updateChangedFlags,
        // and changedArg is never read.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags1 | 1);
        int updatedFlags2 = ComposeHelpers.updateChangedFlags(this.flags2);
        TextComposables.richText(this.modifier, this.text, this.onTextLayout, this.softWrap, this.contentMap, this.style, this.overflow, this.enabled, this.maxLines, this.minLines, this.fontResolver, this.decorator, composer, updatedFlags, updatedFlags2);
        return UnitValue.INSTANCE;
    }
}
