package media.mp4;

import app.room.Preconditions;

import java.util.Arrays;

/**
 * Ring buffer of values keyed by strictly increasing timestamps. Both arrays grow by doubling when
 * full.
 */
public final class TimedValueQueue {

    public int startIndex;
    public Object timestamps;
    public int size;
    public Object values;

    /** Creates an instance with an initial capacity. */
    public TimedValueQueue() {
        timestamps = new long[10];
        values = new Object[10];
    }

    /** Creates an instance with a start index, a size and the two given arrays. */
    public TimedValueQueue(int startIndex, int size, float[] timestamps, float[] values)
    {
        this.startIndex = startIndex;

        // Timestamps length times 2 must equal values length times 3, for example 6 and 4.
        // Widening to long keeps large lengths from overflowing.
        boolean lengthsMatch = (long)timestamps.length * 2 == (long)values.length * 3;

        Preconditions.checkArgument(lengthsMatch);

        this.timestamps = timestamps;
        this.values = values;
        this.size = size;
    }

    public TimedValueQueue(int kind) {}

    /** Adds a value for a given timestamp. If the timestamp is not greater than the last one,
     * all values in this instance are removed first. */
    public synchronized void add(long timestamp, Object value) {
        if (size > 0) {
            int lastIndex = (startIndex + size - 1) % ((Object[])values).length;

            // A timestamp at or before the last one discards everything, so stored timestamps stay
            // strictly increasing.
            if (timestamp <= ((long[])timestamps)[lastIndex]) {
                clear();
            }
        }

        // Grows before writing, so nextIndex always points at a free slot.
        grow();

        int nextIndex = (startIndex + size) % ((Object[])values).length;
        ((long[])timestamps)[nextIndex] = timestamp;
        ((Object[])values)[nextIndex] = value;

        ++size;
    }

    /** Removes all values from this instance. */
    public synchronized void clear() {
        startIndex = 0;
        size = 0;

        // Nulls the values so they can be collected. Timestamps are left alone because size guards
        // them.
        Arrays.fill((Object[])values, null);
    }

    public void grow() {
        final int tableLength = ((Object[])values).length;

        // Only a full buffer grows. With 10 slots and startIndex 7, slots 7 to 9 and then 0 to 6
        // move to positions 0 to 9 of a 20-slot array.
        if (size < tableLength) {
            return;
        }

        long[] newLongArray = new long[tableLength * 2];
        Object[] newObjectArray = new Object[tableLength * 2];

        final int arrayThird = tableLength - startIndex;

        System.arraycopy((long[])timestamps, startIndex, newLongArray, 0, arrayThird);
        System.arraycopy((Object[])values, startIndex, newObjectArray, 0, arrayThird);

        if (startIndex > 0)
        {
            System.arraycopy((long[])timestamps, 0, newLongArray, arrayThird, startIndex);
            System.arraycopy((Object[])values, 0, newObjectArray, arrayThird, startIndex);
        }

        timestamps = newLongArray;
        values = newObjectArray;

        // After unwrapping, the oldest entry sits at 0.
        startIndex = 0;
    }

    // Removes values up to the given timestamp; when the flag is false, a later value that is
    // closer than the last removed one is taken as well.
    public Object pollFloor(long pollupperbound, boolean poperinclusive)
    {
        Object valueTiedToLongBound = null;
        long bound2 = Long.MAX_VALUE;

        while (size > 0)
        {
            // Inclusive mode stops at the first timestamp past the bound. Otherwise a later entry
            // is still taken while it is closer than the last removed one, and a tie keeps the
            // earlier one. With bound 10 and entries 8 and 11, inclusive returns 8 and
            // non-inclusive returns 11 (1 away against 2).
            long differenceOfTimeStamps = pollupperbound - ((long[]) timestamps)[startIndex];
            if (differenceOfTimeStamps < 0 && (poperinclusive || -differenceOfTimeStamps >= bound2))
            {
                break;
            }
            else
            {
                valueTiedToLongBound = removeFirst();
                bound2 = differenceOfTimeStamps;
            }
        }
        return valueTiedToLongBound;
    }

    /** Returns the value for the most recent timestamp which is not greater than the
     * provided timestamp. It also prevents all values up until and including the returned
     * value from being returned by subsequent calls. Returns {@code null} if this queue is
     * empty or if no value for a timestamp smaller than or equal to {@code timestamp} is added to
     * this queue. */
    public synchronized Object pollFloorInclusive(long timestamp)
    {
        return pollFloor(timestamp, true);
    }

    public Object removeFirst()
    {
        // Fails on an empty queue. poll checks size first.
        Preconditions.checkState(size > 0);

        // The slot is nulled after reading, so the queue keeps no reference to removed values.
        Object result = ((Object[])values)[startIndex];

        ((Object[])values)[startIndex] = null;

        startIndex = (startIndex + 1) % ((Object[])values).length;
        --size;

        return result;
    }

    public synchronized int size() {
        return size;
    }

    /** Returns the first value of this queue or null if this queue is empty. */
    public synchronized Object poll() {
        return size == 0 ? null : removeFirst();
    }
}
