/*
 * Base holder for one mutable value whose meaning depends on the constructor used and the methods
 * called on it. The int-only constructor seeds an ArrayList, except for type 4, which leaves the
 * value null; findMatch, recordFrame and recordIfEqual append frames to that list. The
 * FragmentOperation constructor sets type 2 for isTransitionCompatible, and reportIfBelow reads
 * the value as a LogLevel threshold. Each method casts value to the type it expects, so calling
 * one on a holder built for another use throws ClassCastException. setValueAndNotify swaps the
 * value first and then hands the old and new values to the subclass's onChanged.
 */
package app.state;

import android.view.View;

import java.util.ArrayList;

import errors.Errors;

import fragments.FragmentOperation;

import lang.Checks;

import logging.Reporter;

import logs.LogLevel;

import reflect.PropertyRef;

import runtime.Anchor;
import runtime.Sentinels;
import runtime.SourceGroup;

import work.coroutine.Strings;

public abstract class ObservableProperty {
    public Object value;
    public final int type;

    public ObservableProperty(int type) {
        this.type = type;
        switch (type) {
            case 4:
                return;
            default:
                this.value = new ArrayList();
        }
    }

    /**
     * Depth-first search for the anchor below group; a group with no child list counts as a match
     * and records a frame with groupKey. On a hit, each enclosing group adds a frame with key 0
     * while the recursion unwinds, so the list ends up innermost first. An unexpected child type
     * is reported and returns false for that group, and the parent goes on with its next child.
     */
    public boolean findMatch(int groupKey, SourceGroup group, Object anchor) {
        ArrayList children = group.children;
        if (children == null) {
            recordFrame(groupKey, group, null);
            return true;
        }
        int size = children.size();
        for (int index = 0; index < size; index++) {
            Object child = children.get(index);
            if (child instanceof Anchor) {
                if (child.equals(anchor)) {
                    recordFrame(0, group, child);
                    return true;
                }
            } else if (!(child instanceof SourceGroup)) {
                Errors.reportUnexpected(child, "Unexpected child source info ");
                return false;
            } else if (findMatch(groupKey, (SourceGroup) child, anchor)) {
                recordFrame(0, group, child);
                return true;
            }
        }
        return false;
    }

    /**
     * Only groupKey is stored; the group and anchor arguments do not reach the frame.
     */
    public void recordFrame(int groupKey, SourceGroup group, Object anchor) {
        ComposeStackTraceFrame frame = new ComposeStackTraceFrame(groupKey, null, null);
        ((ArrayList) this.value).add(frame);
    }

    public boolean isTransitionCompatible() {
        FragmentOperation operation = (FragmentOperation) this.value;
        View view = operation.fragment.view;
        int currentState = 0;
        if (view == null) {
            currentState = 0;
        } else {
            // A visible view with alpha 0 counts as state 4, the same as INVISIBLE; GONE maps to
            // 3, a shown view to 2, and a null view to 0.
            if (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) {
                switch (view.getVisibility()) {
                    case View.VISIBLE:
                        currentState = 2;
                        break;
                    case View.INVISIBLE:
                        currentState = 4;
                        break;
                    case View.GONE:
                        currentState = 3;
                        break;
                    default:
                        Reporter.error(Strings.concat("Unknown visibility ", view.getVisibility()));
                        return false;
                }
            } else {
                currentState = 4;
            }
        }
        int finalState = operation.finalState;
        // The states are compatible when they match or when neither is 2: current 4 against final
        // 3 passes, while current 2 against final 4 fails.
        return currentState == finalState || !(currentState == 2 || finalState == 2);
    }

    public void reportIfBelow(LogLevel level, String str) {
        if (((LogLevel) this.value).compareTo(level) <= 0) {
            onReport(level, str);
        }
    }

    public void recordIfEqual(int groupKey, Object value, SourceGroup group, Object extra) {
        // Records only when value equals Sentinels.EMPTY; extra is not used.
        if (!Checks.areEqual(value, Sentinels.EMPTY)) {
            return;
        }
        recordFrame(groupKey, group, null);
    }

    public ObservableProperty(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public abstract void onChanged(PropertyRef property, Object obj, Object obj2);

    public abstract void onReport(LogLevel level, String str);

    @Override
    public String toString() {
        switch (this.type) {
            case 3:
                return "ObservableProperty(value=" + this.value + ")";
            default:
                return super.toString();
        }
    }

    public void setValueAndNotify(PropertyRef property, Object newValue) {
        property.getClass();
        Object oldValue = this.value;
        this.value = newValue;
        onChanged(property, oldValue, newValue);
    }

    public ObservableProperty(FragmentOperation operation) {
        this.type = 2;
        operation.getClass();
        this.value = operation;
    }
}
