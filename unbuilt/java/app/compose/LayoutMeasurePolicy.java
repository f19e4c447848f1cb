/*
 * Measure policy with two modes, and both report the width and height read from the constraints
 * together with an empty map. Mode 0 measures every child with the incoming constraints and places
 * them through a DispatchLambda. Any other mode measures nothing and uses the shared fallback
 * placement.
 */
package app.compose;

import app.collections.NoEntriesMap;
import app.layout.LayoutPolicy;
import app.layout.MeasurableItem;
import app.layout.MeasureContext;
import app.layout.MeasureOutcome;
import app.scroll.DispatchLambda;
import app.scroll.MultiLambda;
import app.unit.ConstraintBits;

import java.util.ArrayList;
import java.util.List;

public final class LayoutMeasurePolicy implements LayoutPolicy {
    /**
     * Mode 0; ItemsRenderer stores this instance as each node's remembered policy.
     */
    public static final LayoutMeasurePolicy EMPTY = new LayoutMeasurePolicy(0);
    public static final LayoutMeasurePolicy DEFAULT = new LayoutMeasurePolicy(1);
    public static final MultiLambda MEASURE_FALLBACK = new MultiLambda(7);
    public final int mode;

    public LayoutMeasurePolicy(int mode) {
        this.mode = mode;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, List list, long constraints) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Every child gets the same constraints, not ones narrowed per child; an empty
                    // child list yields an empty result list.
                    arrayList.add(((MeasurableItem) list.get(i)).measureWith(constraints));
                }
                return scope.layout(ConstraintBits.width(constraints), ConstraintBits.height(constraints), NoEntriesMap.INSTANCE, new DispatchLambda(19, arrayList));
            default:
                return scope.layout(ConstraintBits.width(constraints), ConstraintBits.height(constraints), NoEntriesMap.INSTANCE, MEASURE_FALLBACK);
        }
    }
}
