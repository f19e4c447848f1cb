/*
 * Immutable position of an object in a slot table: a group index plus an optional slot offset
 * within that group's data. A null offset marks a match on the group's object key rather than a
 * data slot, as the slot-table search in TaskDispatcher sets it.
 */
package app.state;

import lang.Checks;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation ObjectLocation = (ObjectLocation) obj;
        if (this.group != ObjectLocation.group) {
            return false;
        }
        if (!Checks.areEqual(this.dataOffset, ObjectLocation.dataOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Group 3 with offset 2 hashes to 3*31+2 = 95.
        int hashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
