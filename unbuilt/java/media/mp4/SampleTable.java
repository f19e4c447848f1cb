/*
 * Stores per-sample arrays for one track and answers timestamp lookups. The constructor requires
 * offsets, sizes and flags to match timestampsUs in length. It also sets a marker bit on the last
 * entry of the caller's own flags array, in place. Floor and ceiling lookups search timestampsUs
 * directly when keyframesOnly is set. Otherwise they search through sortedIndices, which must list
 * sample indices in nondecreasing timestamp order.
 */
package media.mp4;

import app.room.Preconditions;
import util.MediaUtil;

// Sample table of a track: offsets, sizes, timestamps and flags of its samples.
public final class SampleTable {
    public final int sampleCount;
    public final long durationUs;
    public final int maximumSize;
    public final long[] offsets;
    public final int[] sizes;
    public final int[] flags;
    public final long[] timestampsUs;
    public final boolean keyframesOnly;
    public final Track track;
    public final int[] sortedIndices;

    public SampleTable(Track track,
                       long[] offsets,
                       int[] sizes,
                       int maximumSize,
                       long[] timestampsUs,
                       int[] flags,
                       int[] sortedIndices,
                       boolean keyframesOnly,
                       long durationUs,
                       int sampleCount)
    {
        Preconditions.checkArgument(sizes.length == timestampsUs.length);
        Preconditions.checkArgument(offsets.length == timestampsUs.length);
        Preconditions.checkArgument(flags.length == timestampsUs.length);

        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestampsUs = timestampsUs;
        this.flags = flags;
        this.sortedIndices = sortedIndices;
        this.keyframesOnly = keyframesOnly;
        this.durationUs = durationUs;
        this.sampleCount = sampleCount;

        // An empty table skips the marker, since there is no last entry to set.
        if (flags.length > 0)
        {
            // Marks the last sample.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    // Returns the index of the latest sample at or before the given timestamp, or -1.
    public int indexOfFloor(long timestamp) {

        boolean inclusive = true;

        if (keyframesOnly) {
            // With keyframesOnly the binary search runs on timestampsUs directly, so that array
            // must be in timestamp order.
            return MediaUtil.binarySearchFloor(timestampsUs, timestamp, inclusive);
        }

        int low = 0;
        int high = sortedIndices.length - 1;

        int index = -1;

        // Finds the last sorted position whose timestamp is at or below the target. With
        // timestampsUs {0, 66, 33} and sortedIndices {0, 2, 1}, a target of 50 ends at position 1,
        // timestamp 33.
        while (low <= high)
        {
            int mid = low + (high - low) / 2;

            if (timestampsUs[sortedIndices[mid]] <= timestamp)
            {
                index = mid;
                low = mid + 1;
            } else
            {
                high = mid - 1;
            }
        }

        // No timestamp is at or below the target, or sortedIndices is empty.
        if (index == -1)
        {
            return -1;
        }

        long value = timestampsUs[sortedIndices[index]];

        // On an exact hit the search steps back to the first of the equal timestamps, so ties
        // resolve to the earliest sorted position.
        if (value == timestamp)
        {
             while (index > 0 && timestampsUs[sortedIndices[index - 1]] == value)
             {
                 index--;
             }
        }

        // Returns a sample index, not a sorted position: 2 in the example above.
        return sortedIndices[index];
    }

    // Returns the index of the earliest sample at or after the given timestamp, or -1.
    public int indexOfCeiling(long timestamp)
    {
        boolean inclusive = true;

        if (keyframesOnly) {
            return MediaUtil.binarySearchCeil(timestampsUs, timestamp, inclusive);
        }

        int low = 0;
        int high = sortedIndices.length - 1;

        int index = -1;

        // Finds the first sorted position whose timestamp is at or above the target; in the floor
        // example a target of 50 ends at position 2, timestamp 66, and returns sample 1.
        while (low <= high) {
            int mid = low + (high - low) / 2;

            if (timestampsUs[sortedIndices[mid]] >= timestamp)
            {
                index = mid;
                high = mid - 1;
            } else
            {
                low = mid + 1;
            }
        }

        // Every timestamp is below the target, or the table is empty.
        if (index == -1)
        {
            return -1;
        }

        long value = timestampsUs[sortedIndices[index]];

        if (value == timestamp)
        {
            // On an exact hit the search moves forward to the last of the equal timestamps, the
            // mirror of indexOfFloor.
            while (index < sortedIndices.length - 1 && timestampsUs[sortedIndices[index + 1]] == value)
            {
                index++;
            }
        }

        return sortedIndices[index];
    }
}
