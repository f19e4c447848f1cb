/*
 * Reduces a set of duration bounds to an upper and a lower limit in seconds. Each accessor returns
 * minutes times 60 for the first query of its comparison in the set's iteration order, or null if
 * none matches.
 */
package app.filter;

import collections.CollectionUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DurationQueries {
    /**
     * Insertion-ordered set; equal queries (same comparison and minutes) are held once.
     */
    public final LinkedHashSet<DurationQuery> queries = new LinkedHashSet<>();

    public DurationQueries(DurationQuery... items) {
        CollectionUtils.addAll(this.queries, items);
    }

    /**
     * With (GreaterThan, 5) then (LesserThan, 30) this gives 1800; the multiply is int arithmetic.
     */
    public final Integer lesserThanSeconds() {
        Object obj;
        Iterator<DurationQuery> it = this.queries.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((DurationQuery) obj).comparison == Comparison.LesserThan) {
                break;
            }
        }
        DurationQuery durationQuery = (DurationQuery) obj;
        if (durationQuery == null) {
            return null;
        }
        return Integer.valueOf(durationQuery.minutes * 60);
    }

    /**
     * Mirror of lesserThanSeconds; the same set gives 300.
     */
    public final Integer greaterThanSeconds() {
        Object obj;
        Iterator<DurationQuery> it = this.queries.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((DurationQuery) obj).comparison == Comparison.GreaterThan) {
                break;
            }
        }
        DurationQuery durationQuery = (DurationQuery) obj;
        if (durationQuery == null) {
            return null;
        }
        return Integer.valueOf(durationQuery.minutes * 60);
    }
}
