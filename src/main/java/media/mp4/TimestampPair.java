/*
 * Holds a mutable start and end time; the no-argument constructor uses Long.MIN_VALUE + 1 for
 * both, so a check for unset must compare against that value, not Long.MIN_VALUE.
 */
package media.mp4;

public final class TimestampPair {
    public long startUs;
    public long endUs;

    public TimestampPair()
    {
        // Both values start unset.
        startUs = -9223372036854775807L;
        endUs = -9223372036854775807L;
    }

    public TimestampPair(long startUs, long endUs)
    {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
