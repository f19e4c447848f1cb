/*
 * Wraps a list of stack frame entries; hasPendingChildren casts each element to
 * ComposeStackTraceFrame, then returns false for every list.
 */
package app.state;

import java.util.List;

public final class ChildHolder {
    public final List children;

    public ChildHolder(List list) {
        this.children = list;
    }

    public final boolean hasPendingChildren() {
        List list = this.children;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((ComposeStackTraceFrame) list.get(i)).getClass();
        }
        return false;
    }
}
