/*
 * Immutable duration bound of a comparison and whole minutes, with a display label built once in
 * the constructor; equality and hashing ignore the label.
 */
package app.filter;

import control.Branches;

import format.DurationFormatter;

import time.Duration;
import time.TimeSpan;

public final class DurationQuery {
    public final Comparison comparison;
    public final int minutes;
    public final String label;

    public DurationQuery(Comparison comparison, int minutes) {
        Duration zero = Duration.ZERO;
        this.comparison = comparison;
        this.minutes = minutes;
        // Ordinal 0 is GreaterThan and 1 is LesserThan; a null comparison throws
        // NullPointerException here.
        int ordinal = comparison.ordinal();
        if (ordinal == 0) {
            // Prefix is > plus a narrow no-break space; minutes and 60000 go to b_2.D for the
            // Duration, with zero minutes using Duration.ZERO instead.
            label = ">\u202f".concat(DurationFormatter.format(new TimeSpan((minutes != 0 ? new Duration(android.support.v4.media.session.b_2.D((long) minutes, 60000)) : zero).millis)));
        } else {
            if (ordinal != 1) {
                Branches.noMatch();
                throw null;
            }
            // Same construction with < for LesserThan.
            label = "<\u202f".concat(DurationFormatter.format(new TimeSpan((minutes != 0 ? new Duration(android.support.v4.media.session.b_2.D((long) minutes, 60000)) : zero).millis)));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return ((other instanceof DurationQuery) && this.comparison == ((DurationQuery) other).comparison && this.minutes == ((DurationQuery) other).minutes);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields equals compares: 31 times the comparison hash plus the minutes
        // hash.
        return Integer.hashCode(this.minutes) + (this.comparison.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DurationQuery(comparison=" + this.comparison + ", minutes=" + this.minutes + ")";
    }
}
