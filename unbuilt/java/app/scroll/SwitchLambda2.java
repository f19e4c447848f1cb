/*
 * Dispatches j on $switch to one of fourteen unrelated two-argument handlers, each using the
 * target fixed at construction. They start work for an h2 node, find the first match of listed
 * strings or chars in text, invoke composable content, check saver output, merge change sets into
 * a pending reference, react to fragment results by starting work, fold context elements into a
 * count, record objects by type, queue observed changes on a lock-held object, and forward to a
 * one-argument action. Both constructors store only $switch and target; arity is never stored.
 */
package app.scroll;

import android.os.Bundle;

import de.dalrivan.code.zapp.app.sellelio.ui.detail.SellelioDetailFragment;
import de.dalrivan.code.zapp.app.search.SearchFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchLambda2 implements qf.p_2 {
    public final int $switch;
    public final Object target;

    public SwitchLambda2(int arity, int aSwitch, Object target) {
        this.$switch = aSwitch;
        this.target = target;
    }

    public SwitchLambda2(int aSwitch, Object target) {
        this.$switch = aSwitch;
        this.target = target;
    }

    @Override
    public final Object j(Object first, Object second) {
        Object result = null;
        switch ($switch) {
            // Starts g2_2 with both deltas in the node's f0() scope and returns true whatever the
            // outcome.
            case 0: {
                h2 node = (h2) this.target;
                float deltaX = (Float) first;
                float deltaY = (Float) second;
                ig.y_2.x(node.f0(), null, null, new g2_2(node, deltaX, deltaY, null), 3);
                return Boolean.TRUE;
            }
            // Searches text from startIndex for any string in list and returns a pair of (index,
            // matched length), or null when nothing matches.
            case 1: {
                List list = (List) this.target;
                CharSequence text = (CharSequence) first;
                int startIndex = (Integer) second;
                text.getClass();
                bf.h_2 match;
                search: {
                    // A list with exactly one string uses the direct search U.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            wb.c_2.e("List is empty.");
                            return result;
                        }
                        if (size != 1) {
                            g5.i1_2.j("List has more than one element.");
                            return result;
                        }
                        String single = (String) list.get(0);
                        int index = ag.j_2.U(text, single, startIndex, false, 4);
                        if (index >= 0) {
                            match = new bf.h_2(Integer.valueOf(index), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. The range runs to text.length()
                        // inclusive, so an empty string in the list can still match at the very
                        // end.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        xf.b_2 range = new xf.d_2(startIndex, text.length(), 1);
                        int step = range.p;
                        int last = range.o;
                        // String text is compared with regionMatches; any other CharSequence goes
                        // through Z with the same offsets.
                        if (text instanceof String) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator it = list.iterator();
                                    Object candidate;
                                    String prefix;
                                    do {
                                        if (!it.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it.next();
                                        prefix = (String) candidate;
                                    } while (!prefix.regionMatches(0, (String) text, startIndex, prefix.length()));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        match = new bf.h_2(Integer.valueOf(startIndex), matched);
                                        break search;
                                    }
                                    // The last position has been tried, so the scan stops with no
                                    // match.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator it2 = list.iterator();
                                Object candidate;
                                String prefix;
                                do {
                                    if (!it2.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = it2.next();
                                    prefix = (String) candidate;
                                } while (!ag.j_2.Z(prefix, 0, text, startIndex, prefix.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    match = new bf.h_2(Integer.valueOf(startIndex), matched);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // The result pairs the index with the matched string's length, so "a" at 0
                    // gives (0, 1).
                    result = new bf.h_2(match.n, Integer.valueOf(((String) match.o).length()));
                }
                return result;
            }
            case 2: {
                // Finds the first of any chars from startIndex with V. It returns (index, 1),
                // since each match is one char long, or null when V gives a negative index.
                char[] chars = (char[]) this.target;
                CharSequence text = (CharSequence) first;
                int startIndex = (Integer) second;
                text.getClass();
                int index = ag.j_2.V(text, chars, startIndex, false);
                if (index >= 0) {
                    return new bf.h_2(Integer.valueOf(index), Integer.valueOf(1));
                }
                return null;
            }
            case 3: {
                // Invokes m_2.a on the modifier with the flags s0.q_2.y(1); second is only checked
                // for null, and its value is unused.
                g1.n_2 modifier = (g1.n_2) this.target;
                s0.p_2 composer = (s0.p_2) first;
                ((Integer) second).getClass();
                d0.m_2.a(modifier, composer, s0.q_2.y(1));
                return bf.n_2.a;
            }
            case 4: {
                // Runs saver.j on the scope and value, then checks each non-null item against
                // scope.o.c; a rejected item throws with its index, for example "item at index 2".
                // When scope.o is null, no item is checked. An empty list yields null, and any
                // other list yields a new ArrayList copy.
                d0.a_2 saver = (d0.a_2) this.target;
                d1.b_2 scope = (d1.b_2) first;
                List list2 = (List) saver.j(scope, second);
                int size2 = list2.size();
                for (int index = 0; index < size2; index++) {
                    Object item = list2.get(index);
                    if (item != null) {
                        d1.f_2 registry = scope.o;
                        if (registry != null && !registry.c(item)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    }
                }
                if (list2.isEmpty()) {
                    return result;
                }
                return new ArrayList(list2);
            }
            case 5: {
                // Merges changes into observer.d without locking: null becomes changes itself, a
                // Set is combined with changes through H, and a List gets G(changes) appended
                // through v0.
                c8.z_2 observer = (c8.z_2) this.target;
                Set changes = (Set) first;
                AtomicReference pending = (AtomicReference) observer.d;
                retry:
                while (true) {
                    Object current = pending.get();
                    Collection updated;
                    if (current == null) {
                        updated = (Collection) changes;
                    } else if (current instanceof Set) {
                        updated = eh.d_2.H(new Set[]{(Set) current, changes});
                    } else {
                        // Any other stored type reports through r and b and returns null without
                        // changing the reference.
                        if (!(current instanceof List)) {
                            s0.r_2.b("Unexpected notification");
                            g5.i1_2.b();
                            return result;
                        }
                        updated = cf.n_2.v0((Collection) current, eh.d_2.G(changes));
                    }
                    // If another thread replaced the value, the loop restarts from a fresh read,
                    // so the merge includes that thread's update instead of overwriting it.
                    while (!pending.compareAndSet(current, updated)) {
                        if (pending.get() != current) {
                            continue retry;
                        }
                    }
                    // When observer.a() is true, a b1_2(9, observer) is handed to observer.c after
                    // the merge.
                    if (observer.a()) {
                        ((g2.o_2) observer.c).a(new b1_2(9, observer));
                    }
                    return bf.n_2.a;
                }
            }
            case 6: {
                // Handles a fragment result for the detail fragment: key and bundle are only
                // checked for null, and b is called on i0() with q0.a.
                SellelioDetailFragment sellelioDetailFragment = (SellelioDetailFragment) this.target;
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                requestKey.getClass();
                bundle.getClass();
                ((cd.m_2) sellelioDetailFragment.i0()).b(sellelioDetailFragment.q0.a);
                return bf.n_2.a;
            }
            case 7: {
                // Invokes content.a with the flags s0.q_2.y(1); second is only checked for null.
                j0.o_2 content = (j0.o_2) this.target;
                s0.p_2 composer = (s0.p_2) first;
                ((Integer) second).getClass();
                content.a(s0.q_2.y(1), composer);
                return bf.n_2.a;
            }
            case 8: {
                // One step of a fold over the emission context: count grows for each element equal
                // to the one under the same key in collector.r, and any mismatch sets it to
                // Integer.MIN_VALUE. Later steps only add to that, so it stays negative.
                mg.t_2 collector = (mg.t_2) this.target;
                int count = (Integer) first;
                ff.e_2 element = (ff.e_2) second;
                ff.f_2 key = element.getKey();
                ff.e_2 collectElement = collector.r.k(key);
                // For the job key, the emission job is walked upward through ng.p_2 wrappers until
                // it reaches collectJob or a job of another type. The emission is accepted only
                // when the walk ends on collectJob.
                if (key == ig.s_2.o) {
                    ig.y0_2 collectJob = (ig.y0_2) collectElement;
                    ig.y0_2 emissionJob = (ig.y0_2) element;
                    // walk up through scope coroutines to the nearest real parent job
                    while (emissionJob != null) {
                        if (emissionJob == collectJob || !(emissionJob instanceof ng.p_2)) {
                            result = emissionJob;
                            break;
                        }
                        ng.p_2 scopeCoroutine = (ng.p_2) emissionJob;
                        // A missing parent handle ends the walk with null, which passes the check
                        // only when collectJob is also null.
                        ig.l_2 parentHandle = (ig.l_2) ig.f1_2.o.get(scopeCoroutine);
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null collectJob leaves the count unchanged even though the check passed.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
            }
            case 9: {
                // Starts qd.k(0, null, viewModel) in the scope y0_2.i derives from the search view
                // model; key and bundle are only checked for null.
                SearchFragment searchFragment = (SearchFragment) this.target;
                String requestKey = (String) first;
                Bundle bundle2 = (Bundle) second;
                requestKey.getClass();
                bundle2.getClass();
                qd.t_2 viewModel = searchFragment.h0();
                viewModel.getClass();
                ig.y_2.x(androidx.lifecycle.y0_2.i(viewModel), null, null, new qd.k(0, null, viewModel), 3);
                return bf.n_2.a;
            }
            case 10: {
                // Starts p9.f0_2 with the fragment, the CREATED state and a j1_2 block in the
                // scope from fragment.e0; key and bundle are only checked for null.
                qe.e_2 listener = (qe.e_2) this.target;
                String requestKey = (String) first;
                Bundle bundle3 = (Bundle) second;
                requestKey.getClass();
                bundle3.getClass();
                o4.y_2 fragment = listener.n;
                j1_2 block = new j1_2(listener, null, 19);
                fragment.getClass();
                androidx.lifecycle.u_2 minState = androidx.lifecycle.u_2.CREATED;
                ig.y_2.x(androidx.lifecycle.y0_2.g(fragment.e0), null, null, new p9.f0_2(fragment, minState, block, null), 3);
                return bf.n_2.a;
            }
            case 11: {
                // Records second by its type, and an object of several types gets every matching
                // action: s0.h_2 goes into set h, which is created on first use, and into f.b;
                // s0.u1_2 goes to e; s0.l1_2 gets c(). first is only checked for null.
                a1.p_2 scope = (a1.p_2) this.target;
                ((Integer) first).getClass();
                if (second instanceof s0.h_2) {
                    s0.h_2 state = (s0.h_2) second;
                    u.i0_2 states = scope.h;
                    if (states == null) {
                        u.i0_2 emptySet = u.p0_2.a;
                        states = new u.i0_2();
                        scope.h = states;
                    }
                    states.j(state);
                    scope.f.b(state);
                }
                if (second instanceof s0.u1_2) {
                    scope.e((s0.u1_2) second);
                }
                if (second instanceof s0.l1_2) {
                    ((s0.l1_2) second).c();
                }
                return bf.n_2.a;
            }
            case 12: {
                // Holds lock c while adding observed objects to h, but only when the state value
                // compares at or after Idle; otherwise nothing is recorded or resumed.
                s0.q1_2 recomposer = (s0.q1_2) this.target;
                Set set = (Set) first;
                synchronized (recomposer.c) {
                    if (((s0.n1_2) recomposer.u_3.getValue()).compareTo(s0.n1_2.Idle) >= 0) {
                        u.i0_2 invalidated = recomposer.h;
                        // A u0.g_2 set is read straight from its backing arrays: metadata packs
                        // one control byte per slot, eight slots per long, parallel to elements.
                        if (set instanceof u0.g_2) {
                            u.i0_2 scatterSet = ((u0.g_2) set).n;
                            Object[] elements = scatterSet.b;
                            long[] metadata = scatterSet.a;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // Skips any group whose eight bytes all have their high bit
                                    // set, meaning no slot in the group holds an element.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // slotCount is 8 for every group before the last and 7 for
                                        // the last. With lastGroup 2, groups 0 and 1 read 8 slots
                                        // and group 2 reads 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A clear top bit in the low byte selects an occupied
                                            // slot; the shift by 8 then moves to the next slot's
                                            // byte.
                                            if ((0xffL & slots) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // An e1.a0_2 element is added only when its e(1) is
                                                // true; any other object is always added.
                                                if (!(element instanceof e1.a0_2) || ((e1.a0_2) element).e(1)) {
                                                    invalidated.a(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                if (element instanceof e1.a0_2 && !((e1.a0_2) element).e(1)) {
                                    continue;
                                }
                                invalidated.a(element);
                            }
                        }
                        // y() is taken under the lock, and its result is resumed with unit only
                        // after the synchronized block ends.
                        result = recomposer.y();
                    }
                }
                if (result != null) {
                    ((ig.i_2) result).l(bf.n_2.a);
                }
                return bf.n_2.a;
            }
            default: {
                // Passes first to the one-argument action. second must cast to the unit type, and
                // it is otherwise ignored.
                qf.l_2 action = (qf.l_2) this.target;
                bf.n_2 unit = (bf.n_2) second;
                action.a(first);
                return bf.n_2.a;
            }
        }
    }
}
