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

/**
 * One comparator covers many element types. The kind selects the casts and the fields compared, so
 * mixing in elements of another type throws ClassCastException.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    /**
     * The source argument is ignored. This constructor always selects kind 11, which orders by
     * collector.
     */
    public ItemComparator(CollectorSource source) {
        this.kind = 11;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return Comparisons.compareValues(((DurationQuery) obj).comparison, ((DurationQuery) obj2).comparison);
            case 1:
                RankedEntry firstEntry = (RankedEntry) obj;
                RankedEntry secondEntry = (RankedEntry) obj2;
                return firstEntry.rank - secondEntry.rank;
            case 2:
                return Comparisons.compareValues(((NamedItem) obj).name.toLowerCase(Locale.ROOT), ((NamedItem) obj2).name.toLowerCase(Locale.ROOT));
            case 3:
                OrderedItem firstItem = (OrderedItem) obj;
                OrderedItem secondItem = (OrderedItem) obj2;
                return firstItem.order - secondItem.order;
            case 4:
                PositionedItem firstPositioned = (PositionedItem) obj;
                PositionedItem secondPositioned = (PositionedItem) obj2;
                return firstPositioned.position - secondPositioned.position;
            case 5:
                PrefetchTask firstTask = (PrefetchTask) obj;
                PrefetchTask secondTask = (PrefetchTask) obj2;
                // Tasks without a view go last, immediate ones first.
                if ((firstTask.view == null) != (secondTask.view == null)) {
                    return firstTask.view == null ? 1 : -1;
                }
                boolean immediate = firstTask.immediate;
                if (immediate != secondTask.immediate) {
                    return immediate ? -1 : 1;
                }
                // The operands are reversed here, so a higher velocity sorts first. For distance
                // below, the smaller value sorts first.
                int velocityDiff = secondTask.velocity - firstTask.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                int distanceDiff = firstTask.distance - secondTask.distance;
                return distanceDiff != 0 ? distanceDiff : 0;
            case 6:
                float firstZ = ViewDepth.getZ((View) obj);
                float secondZ = ViewDepth.getZ((View) obj2);
                // A larger Z sorts first. A NaN depth compares as equal to anything.
                return firstZ > secondZ ? -1 : firstZ < secondZ ? 1 : 0;
            case 7:
                return Comparisons.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 8:
                return Comparisons.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 9:
                return Comparisons.compareValues(((KeyedEntry) obj).key, ((KeyedEntry) obj2).key);
            case 10:
                return Comparisons.compareValues(((ScoredEntry) obj).score, ((ScoredEntry) obj2).score);
            case 11:
                // A collector whose getOrder throws counts as NORMAL, so one failing collector
                // does not abort the sort.
                Collector.Order order = Collector.Order.NORMAL;
                Collector collector = (Collector) obj;
                Collector.Order order2 = order;
                try {
                    order2 = collector.getOrder();
                } catch (Exception e) {
                }
                Collector collector2 = (Collector) obj2;
                try {
                    order = collector2.getOrder();
                } catch (Exception e) {
                }
                return Comparisons.compareValues(order2, order);
            case 12:
                return Comparisons.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 13:
                return Comparisons.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 14:
                // Ascending by top edge.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 15:
                // Kind 15 uses the elements' natural ordering and needs them to be mutually
                // Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                // Any unlisted kind, including a negative one, compares FileEntry objects by the
                // modification time of their file.
                return Comparisons.compareValues(((FileEntry) obj).file.lastModified(), ((FileEntry) obj2).file.lastModified());
        }
    }

    public ItemComparator(int kind) {
        this.kind = kind;
    }
}
