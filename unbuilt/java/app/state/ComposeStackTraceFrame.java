/*
 * Value object for one frame of a composition stack trace, identified by an integer group key and
 * an optional offset. Equality and hashing use only those two fields, so frames with the same
 * group and offset compare equal whatever source info the caller passed. toString always prints
 * sourceInfo as null.
 */
package app.state;

import lang.Checks;

import util.NavigationUtils;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, NavigationUtils sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame ComposeStackTraceFrame = (ComposeStackTraceFrame) obj;
        if (this.groupKey != ComposeStackTraceFrame.groupKey) {
            return false;
        }
        if (!Checks.areEqual(null, null)) {
            return false;
        }
        if (!Checks.areEqual(this.groupOffset, ComposeStackTraceFrame.groupOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The middle term is a constant 0, so with groupKey 2 and a null offset the hash is
        // (2*31+0)*31 = 1922.
        int hashCode = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
        Integer num = this.groupOffset;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
