/*
 * Ordered list of values looked up by type. getInjectedParameter returns the first value whatever
 * the requested type, and throws j_2 when the list is empty. getMatchingParameter first tests the
 * value at a cursor, advancing the cursor on a hit, then falls back to a scan from the start.
 * Equality and hash code depend only on the list.
 */
package app.injection;

import cf.n_2;

import pagecache.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rf.e_2;
import rf.k;

public class DefinitionParameters {
    public final List values;
    public int index;

    // Bit 0 of the mask replaces the given list with a new empty one.
    public DefinitionParameters(int mask, ArrayList arrayList) {
        ArrayList list = arrayList;
        if ((mask & 1) != 0) {
            list = new ArrayList();
        }
        this.values = list;
    }

    public Object getInjectedParameter(e_2 clazz) throws j_2 {
        if (this.values.size() > 0) {
            return this.values.get(0);
        }
        throw new j_2("Can't get injected parameter #0 from " + this + " for type '" + hj.a_2.a(clazz) + "'");
    }

    public Object getMatchingParameter(e_2 clazz) {
        Object next;
        if (this.values.isEmpty()) {
            return null;
        }
        // Example: values A and B with index 0. If A matches, A is returned and index becomes 1;
        // the next call tests B. On the last element a hit returns it and the cursor stays.
        boolean matches = clazz.d(this.values.get(this.index));
        Object obj = this.values.get(this.index);
        if (!matches) {
            obj = null;
        }
        if (obj != null && this.index < this.values.size() - 1) {
            this.index++;
        }
        if (obj != null) {
            return obj;
        }
        // A miss at the cursor returns the first matching value from the start, or null when none
        // match; the cursor does not move.
        Iterator it = this.values.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (clazz.d(next)) {
                break;
            }
        }
        return next;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DefinitionParameters) && k.a(this.values, ((DefinitionParameters) obj).values);
        }
        return true;
    }

    public final int hashCode() {
        return this.values.hashCode() * 31;
    }

    public final String toString() {
        return "DefinitionParameters" + n_2.E0(this.values);
    }
}
