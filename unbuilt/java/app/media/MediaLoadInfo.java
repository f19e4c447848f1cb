/*
 * Immutable value describing one load: a time, the current format with its type and source, a
 * buffered time, the previous format with its type and source, a duration and an offset. equals
 * and hashCode both cover all ten fields. There are no setters, so an instance never changes after
 * construction.
 */
package app.media;

import app.mediacore.FormatDescriptor;
import app.mediasource.FormatSource;

import java.util.Objects;

public final class MediaLoadInfo {

    public final long timeUs;

    public final FormatDescriptor format;

    public final int formatType;

    public final FormatSource formatSource;

    public final long bufferedTimeUs;

    public final FormatDescriptor previousFormat;

    public final int previousFormatType;

    public final FormatSource previousFormatSource;

    public final long durationUs;

    public final long offsetUs;

    public MediaLoadInfo(
            long timeUs,
            FormatDescriptor format,
            int formatType,
            FormatSource formatSource,
            long bufferedTimeUs,
            FormatDescriptor previousFormat,
            int previousFormatType,
            FormatSource previousFormatSource,
            long durationUs,
            long offsetUs
    ) {
        this.timeUs = timeUs;
        this.format = format;
        this.formatType = formatType;
        this.formatSource = formatSource;
        this.bufferedTimeUs = bufferedTimeUs;
        this.previousFormat = previousFormat;
        this.previousFormatType = previousFormatType;
        this.previousFormatSource = previousFormatSource;
        this.durationUs = durationUs;
        this.offsetUs = offsetUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and any other class before casting.
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MediaLoadInfo that = (MediaLoadInfo) other;
        // Primitive fields are compared first, so a mismatch exits before any object comparison.
        // format is compared with equals directly and must be non-null, while the other three
        // references go through Objects.equals and may be null.
        if (this.timeUs == that.timeUs
                && this.formatType == that.formatType
                && this.bufferedTimeUs == that.bufferedTimeUs
                && this.previousFormatType == that.previousFormatType
                && this.durationUs == that.durationUs
                && this.offsetUs == that.offsetUs
                && this.format.equals(that.format)
                && Objects.equals(this.formatSource, that.formatSource)
                && Objects.equals(this.previousFormat, that.previousFormat)
                && Objects.equals(this.previousFormatSource, that.previousFormatSource)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long and int fields and combines all ten in field order. Because
        // equals compares the same fields, equal instances hash alike.
        Object[] values = new Object[10];
        values[0] = this.timeUs;
        values[1] = this.format;
        values[2] = this.formatType;
        values[3] = this.formatSource;
        values[4] = this.bufferedTimeUs;
        values[5] = this.previousFormat;
        values[6] = this.previousFormatType;
        values[7] = this.previousFormatSource;
        values[8] = this.durationUs;
        values[9] = this.offsetUs;
        return Objects.hash(values);
    }
}
