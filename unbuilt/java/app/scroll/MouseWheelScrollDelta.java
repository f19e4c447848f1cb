/*
 * Immutable value holding a scroll amount (a long handled only through the Offsets helpers), a
 * millisecond time and an apply-at-once flag. merge folds two deltas into one, and equals,
 * hashCode and toString cover all three fields.
 */
package app.scroll;

import geometry.Offsets;
import helpers.HashHelper;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * The amounts are added with Offsets.plus and the later time is kept, so times 100 and 140
     * give 140. The flag always comes from the receiver and the other delta's flag is dropped, so
     * a.merge(b) and b.merge(a) can differ.
     */
    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta other) {
        long combinedValue = Offsets.plus(this.value, other.value);
        return new MouseWheelScrollDelta(
                combinedValue,
                Math.max(this.timeMillis, other.timeMillis),
                this.shouldApplyImmediately
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MouseWheelScrollDelta)) return false;

        MouseWheelScrollDelta other = (MouseWheelScrollDelta) obj;

        // The amount is compared with Offsets.isEqual rather than ==, so equality follows that
        // helper's rule for the long.
        if (!Offsets.isEqual(this.value, other.value)) return false;
        if (this.timeMillis != other.timeMillis) return false;
        return this.shouldApplyImmediately == other.shouldApplyImmediately;
    }

    @Override
    public int hashCode() {
        // Hashes the amount and time through HashHelper.combine, then adds the flag's hash,
        // keeping hashCode in step with the three fields equals compares.
        int result = HashHelper.combine(Long.hashCode(value) * 31, 31, timeMillis);
        return Boolean.hashCode(shouldApplyImmediately) + result;
    }

    @Override
    public String toString() {
        String valueString = Offsets.format(value);
        return "MouseWheelScrollDelta(" +
                "value=" + valueString +
                ", timeMillis=" + timeMillis +
                ", shouldApplyImmediately=" + shouldApplyImmediately +
                ")";
    }
}
