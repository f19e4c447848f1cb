/*
 * Replays a captured rich-text call as an Fn2. invoke passes the stored text, modifier, style,
 * layout callback, overflow, wrapping, line limits and content map to
 * TextComposables.richTextWithContent, along with the composer it receives.
 */
package app.compose;

import app.core.UnitValue;
import app.di.RichText;
import app.di.TextStyling;
import app.fn.Fn1;
import app.fn.Fn2;
import app.room.TextComposables;
import app.runtime.ComposeHelpers;
import app.runtime.UiComposer;
import app.ui.UiModifier;

import java.util.Map;

public final class TextContent implements Fn2 {
    public final RichText text;
    public final UiModifier modifier;
    public final TextStyling style;
    public final Fn1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Passed through as is; this class neither reads nor copies the map.
     */
    public final Map contentMap;
    public final int flags1;
    public final int flags2;

    public TextContent(RichText text, UiModifier modifier, TextStyling style, Fn1 onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, Map contentMap, int flags1, int flags2) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.contentMap = contentMap;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // Only the first flags word gets bit 0 set before updateChangedFlags; the second goes
        // through that call unchanged, and changedArg is never read.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags1 | 1);
        int updatedFlags2 = ComposeHelpers.updateChangedFlags(this.flags2);
        TextComposables.richTextWithContent(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.contentMap, composer, updatedFlags, updatedFlags2);
        return UnitValue.INSTANCE;
    }
}
