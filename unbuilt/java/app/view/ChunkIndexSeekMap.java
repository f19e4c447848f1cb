/*
 * Seek map built from parallel arrays of byte positions and times in microseconds, kept in two
 * LongLists with matching indices. getSeekPoints turns a time into one or two neighbouring (time,
 * position) entries, and an empty table reports the stream as not seekable.
 */
package app.view;

import app.room.Preconditions;

import numeric.LongList;

import util.Utils;

public final class ChunkIndexSeekMap implements Seekable {
    public final LongList positionsBytes;
    public final LongList timesUs;
    public long durationUs;

    public ChunkIndexSeekMap(long durationUs, long[] positions, long[] times) {
        // Arrays of different lengths are rejected. For example, times {500, 1000} with positions
        // {40, 90} become {0, 500, 1000} and {0, 40, 90}; a first time of 0 or below adds nothing.
        Preconditions.checkArgument(positions.length == times.length);
        int length = times.length;
        if (length <= 0 || times[0] <= 0) {
            this.positionsBytes = new LongList(length);
            this.timesUs = new LongList(length);
        } else {
            // prepend an entry at time 0, position 0
            int i = length + 1;
            LongList positionList = new LongList(i);
            this.positionsBytes = positionList;
            LongList timeList = new LongList(i);
            this.timesUs = timeList;
            positionList.add(0L);
            timeList.add(0L);
        }
        this.positionsBytes.addAll(positions);
        this.timesUs.addAll(times);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        LongList times = this.timesUs;
        return times.size > 0;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        if (this.timesUs.size == 0) {
            return new SeekPointPair(SeekPosition.START, SeekPosition.START);
        }
        int index = Utils.floorIndexOf(this.timesUs, timeUs);
        LongList times = this.timesUs;
        long indexTimeUs = times.get(index);
        LongList positions = this.positionsBytes;
        SeekPosition seekPosition = new SeekPosition(indexTimeUs, positions.get(index));
        // An exact hit or the last entry yields the same point twice; otherwise the entry after
        // index is the second point. If floorIndexOf gives 1 for 700 in the example above, the
        // pair is (500, 40) and (1000, 90).
        return (indexTimeUs == timeUs || index == times.size - 1) ? new SeekPointPair(seekPosition, seekPosition) : new SeekPointPair(seekPosition, new SeekPosition(times.get(index + 1), positions.get(index + 1)));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
