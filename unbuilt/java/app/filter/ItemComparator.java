/*
 * One Comparator serving many unrelated orderings: kind, fixed at construction, picks the cast and
 * the key compare applies to both arguments, which must be of the type that kind expects or the
 * cast throws ClassCastException. Values outside 0 to 15 reach the default, which orders FileEntry
 * objects by their file's modification time.
 */
package app.filter;

import android.view.View;

import entries.RankedEntry;

import files.FileEntry;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import naming.NamedItem;

import ordering.OrderedItem;

import org.acra.collector.Collector;

import ranking.KeyedEntry;
import ranking.ScoredEntry;

import recycler.PositionedItem;
import recycler.PrefetchTask;

import reporting.CollectorSource;

import sorting.Comparisons;

import views.ViewDepth;

public final class ItemComparator implements Comparator {
    /**
     * Selects the branch in compare; never changes after construction.
     */
    public final int kind;

    /**
     * Builds the comparator for kind 11, which orders Collector objects.
     */
    public ItemComparator(CollectorSource source) {
        this.kind = 11;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Kind 0: DurationQuery by comparison, handed to Comparisons.compareValues.
                return Comparisons.compareValues(((DurationQuery) first).comparison, ((DurationQuery) second).comparison);
            // Kinds 1, 3 and 4 subtract int keys: a negative result puts first before second, so
            // rank 2 sorts ahead of rank 5.
            case 1:
                RankedEntry firstEntry = (RankedEntry) first;
                RankedEntry secondEntry = (RankedEntry) second;
                return firstEntry.rank - secondEntry.rank;
            case 2:
                // Kind 2: names lowercased with Locale.ROOT, so letter case does not affect order
                // and the result does not depend on the device locale.
                return Comparisons.compareValues(((NamedItem) first).name.toLowerCase(Locale.ROOT), ((NamedItem) second).name.toLowerCase(Locale.ROOT));
            case 3:
                OrderedItem firstItem = (OrderedItem) first;
                OrderedItem secondItem = (OrderedItem) second;
                return firstItem.order - secondItem.order;
            case 4:
                PositionedItem firstPositioned = (PositionedItem) first;
                PositionedItem secondPositioned = (PositionedItem) second;
                return firstPositioned.position - secondPositioned.position;
            case 5:
                PrefetchTask firstTask = (PrefetchTask) first;
                PrefetchTask secondTask = (PrefetchTask) second;
                // Tasks without a view go last, immediate ones first.
                if ((firstTask.view == null) != (secondTask.view == null)) {
                    return firstTask.view == null ? 1 : -1;
                }
                boolean immediate = firstTask.immediate;
                if (immediate != secondTask.immediate) {
                    return immediate ? -1 : 1;
                }
                // Higher velocity first: velocities 3 and 7 give 4, placing the second task ahead.
                int velocityDiff = secondTask.velocity - firstTask.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                // Then smaller distance first; equal distance gives 0.
                int distanceDiff = firstTask.distance - secondTask.distance;
                return distanceDiff != 0 ? distanceDiff : 0;
            case 6:
                // Kind 6: higher Z first, so 4.0 against 2.0 returns -1.
                float firstZ = ViewDepth.getZ((View) first);
                float secondZ = ViewDepth.getZ((View) second);
                return firstZ > secondZ ? -1 : firstZ < secondZ ? 1 : 0;
            case 7:
                // Kinds 7 and 8 both compare Integer map keys.
                return Comparisons.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 8:
                return Comparisons.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 9:
                // Kinds 9 and 10 compare the key and score fields.
                return Comparisons.compareValues(((KeyedEntry) first).key, ((KeyedEntry) second).key);
            case 10:
                return Comparisons.compareValues(((ScoredEntry) first).score, ((ScoredEntry) second).score);
            case 11:
                // NORMAL is the fallback for a collector whose getOrder throws; order2 ends up
                // holding the first collector's order and order the second's.
                Collector.Order order = Collector.Order.NORMAL;
                Collector collector = (Collector) first;
                Collector.Order order2 = order;
                try {
                    order2 = collector.getOrder();
                } catch (Exception e) {
                }
                Collector collector2 = (Collector) second;
                try {
                    order = collector2.getOrder();
                } catch (Exception e) {
                }
                return Comparisons.compareValues(order2, order);
            case 12:
                // Kinds 12 and 13 both compare files by lastModified.
                return Comparisons.compareValues(((File) first).lastModified(), ((File) second).lastModified());
            case 13:
                return Comparisons.compareValues(((File) first).lastModified(), ((File) second).lastModified());
            case 14:
                // Kind 14: views with a smaller top coordinate sort first.
                return ((View) first).getTop() - ((View) second).getTop();
            case 15:
                // Kind 15: natural order of the arguments themselves.
                return ((Comparable) first).compareTo((Comparable) second);
            default:
                return Comparisons.compareValues(((FileEntry) first).file.lastModified(), ((FileEntry) second).file.lastModified());
        }
    }

    /**
     * Chooses the ordering directly by kind.
     */
    public ItemComparator(int kind) {
        this.kind = kind;
    }
}
