/*
 * A Thunk that returns, by kind, either the holder's stored bounds state or bounds derived from
 * focus. For any kind other than 0, it reads the holder's focus target. It returns null unless
 * that node is attached and in one of the first three focus states.
 */
package app.scroll;

import focus.FocusOwnerImpl;
import focus.FocusStateKind;
import focus.FocusTarget;
import functions.Thunk;
import geometry.BoundsRect;
import modifiers.ModifierNode;
import nodes.NodeUtils;
import platform.NodeOwner;
import support.Failures;

public final class FocusRequester implements Thunk {

    public final int kind;
    public final FocusedBoundsHolder instance;

    public FocusRequester(FocusedBoundsHolder instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return instance.boundsState;
            default: {
                BoundsRect rect = null;
                FocusTarget node = instance.focusTarget;
                if (((ModifierNode) node).node.isAttached) {
                    FocusStateKind state = node.focusState();
                    int i = state.ordinal();
                    // Ordinals 0 to 2 yield bounds, ordinal 3 leaves the result null, and any
                    // other ordinal goes to Failures.unreachable.
                    if (i == 0 || i == 1 || i == 2) {
                        BoundsRect focusRect;
                        if (state.isFocused()) {
                            focusRect = node.boundsIn(null);
                        } else {
                            // When the state is one of these but not focused itself, the result is
                            // the owner's active focus target's bounds in this node's coordinates,
                            // or null if there is no active target.
                            FocusTarget focusedNode = ((FocusOwnerImpl) ((NodeOwner) NodeUtils.requireOwner(node)).getFocusOwner()).activeTarget();
                            focusRect = focusedNode != null ? focusedNode.boundsIn(NodeUtils.requireCoordinates(node)) : null;
                        }
                        rect = focusRect;
                    } else if (i != 3) {
                        Failures.unreachable();
                    }
                }
                return rect;
            }
        }
    }
}
