/*
 * Boolean suppliers over a LayoutState. Kinds 0 and 1 return false for a null owner and otherwise
 * delegate to a kind 2 instance. Kind 2 compares the state's text with the input text of its
 * stored layout result, the value that ValueCallback kind 0 writes.
 */
package app.compose;

import app.di.RichText;
import app.di.TextLayoutOutput;
import app.di.TextLayoutParams;
import app.fn.Fn0;
import app.lang.Checks;

public final class SelectionProvider implements Fn0 {
    public final int kind;
    public final LayoutState owner;

    public SelectionProvider(LayoutState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LayoutState state = this.owner;
                // A fresh kind 2 provider is built on each call; its Boolean is unboxed and boxed
                // again as the return value.
                return state != null ? ((Boolean) new SelectionProvider(state, 2).invoke()).booleanValue() : false;
            }
            case 1: {
                LayoutState state = this.owner;
                return state != null ? ((Boolean) new SelectionProvider(state, 2).invoke()).booleanValue() : false;
            }
            default: {
                // Whether the last layout was made for the current text.
                LayoutState state = this.owner;
                RichText text = state.text;
                TextLayoutOutput value = (TextLayoutOutput) state.layoutResult.getValue();
                TextLayoutParams input;
                RichText layoutText;
                // With no layout result, or a result without input, the current text is compared
                // against null.
                if (value != null && (input = value.input) != null) {
                    layoutText = input.text;
                } else {
                    layoutText = null;
                }
                return Checks.areEqual(text, layoutText);
            }
        }
    }
}
