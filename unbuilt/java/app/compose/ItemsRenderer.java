/*
 * Composes one layout node per SpanRange in items, each showing a slice of the rich text, and
 * skips the whole group when neither input changed. Each node gets the remembered measure policy,
 * the current locals, the compound key hash and a materialized modifier, and the item's Fn3
 * supplies its content. When the group ends, the restart scope gets a RestartLambda holding the
 * same list, items and flags for a later recomposition.
 */
package app.compose;

import app.builder.LocalsMap;
import app.builder.RestartLambda;
import app.collections.NoItemsList;
import app.core.ValuePair;
import app.di.RichText;
import app.di.SpanRange;
import app.fn.Fn3;
import app.layout.LayoutPolicy;
import app.node.NodeFactory;
import app.node.UiNodeSetters;
import app.runtime.ComposeHelpers;
import app.runtime.ComposerMarkers;
import app.runtime.RestartScope;
import app.runtime.UiComposer;
import app.support.CompatUtils;
import app.ui.UiModifier;
import app.ui.UiModifierRoot;

import java.util.List;

public abstract class ItemsRenderer {
    /**
     * A pair of two shared empty lists, built once when the class loads.
     */
    public static final ValuePair DEFAULT_PAIR;

    static {
        NoItemsList empty = NoItemsList.INSTANCE;
        DEFAULT_PAIR = new ValuePair(empty, empty);
    }

    public static final void renderItems(RichText list, List items, UiComposer composer, int changed) {
        composer.startRestartGroup(-1794596951);
        int dirty;
        // When the caller has not set the list bits (mask 6), the composer decides: 4 if list
        // changed, 2 if not. Items use mask 0x30 the same way, with 32 for changed and 16 for
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(items) ? 32 : 16;
        }
        // Example: with both inputs unchanged and no caller bits, dirty is 2|16 = 18 and 18 & 0x13
        // = 18, so the second argument is false and the group may be skipped. If items changed,
        // dirty is 2|32 = 34 and 34 & 0x13 = 2, so the loop runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                SpanRange item = (SpanRange) items.get(i);
                Fn3 drawConfig = (Fn3) item.item;
                int start = item.start;
                int end = item.end;
                Object rememberedValue = composer.rememberedValue();
                // The first composition stores LayoutMeasurePolicy.EMPTY in this slot; later
                // passes read it back, so the node keeps the same policy instance.
                if (rememberedValue == ComposerMarkers.EMPTY) {
                    rememberedValue = LayoutMeasurePolicy.EMPTY;
                    composer.updateRememberedValue(rememberedValue);
                }
                LayoutPolicy policy = (LayoutPolicy) rememberedValue;
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentLocals();
                UiModifier modifier = CompatUtils.materializeModifier(UiModifierRoot.EMPTY, composer);
                NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                // startReusableNode pairs with composer.end(true) at the bottom of each iteration;
                // a node is created while inserting and reused otherwise.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setNodeValue(policy, UiNodeSetters.SET_MEASURE_POLICY, composer);
                ComposeHelpers.setNodeValue(locals, UiNodeSetters.SET_LOCALS, composer);
                ComposeHelpers.setKeyHash(composer, keyHash, UiNodeSetters.SET_KEY_HASH);
                ComposeHelpers.applyNode(composer, UiNodeSetters.APPLY);
                ComposeHelpers.setNodeValue(modifier, UiNodeSetters.SET_MODIFIER, composer);
                // The slice runs from the item's start to its end, and the Fn3 is called with
                // changed flags of 0.
                drawConfig.invoke(list.subSequence(start, end).text, composer, 0);
                composer.end(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(list, items, changed, 1);
        }
    }
}
