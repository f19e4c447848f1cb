/*
 * Fn1 that writes into a MutableValue: kind 0 picks the text to store from a SubstitutionState,
 * and any other kind stores a List as given.
 */
package app.compose;

import app.core.UnitValue;
import app.fn.Fn1;
import app.runtime.MutableValue;
import app.textsub.SubstitutionState;

import java.util.List;

public final class StateSetter implements Fn1 {
    public final MutableValue holder;
    public final int kind;

    public StateSetter(MutableValue holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                SubstitutionState state = (SubstitutionState) value;
                boolean showing = state.showingSubstitution;
                // When the substitution is showing, state.substitution is stored; otherwise
                // state.original is stored.
                this.holder.setValue(showing ? state.substitution : state.original);
                return UnitValue.INSTANCE;
            default:
                List list = (List) value;
                MutableValue target = this.holder;
                // A null holder makes this kind a no-op that still returns the unit value.
                if (target != null) {
                    target.setValue(list);
                }
                return UnitValue.INSTANCE;
        }
    }
}
