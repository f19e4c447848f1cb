/*
 * Stores a case number and up to three captured objects, and each a(value) call switches on that
 * number, casts the captured objects to that case's types and runs that body with value. The typed
 * constructors fix cases 0 and 2 and drop one of their arguments; the general constructor accepts
 * any index, and numbers other than 0 to 4 reach the default body. No exceptions are caught here,
 * so a failed cast or call propagates straight to the caller.
 */
package app.scroll;

import de.dalrivan.code.zapp.app.search.results.SearchResultsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class SwitchLambda implements qf.l_2 {

  public final int caseIndex;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Case 0 constructor: the animation argument is not stored, and the job goes into second.
   */
  public SwitchLambda(ScrollTargetNode node, ScrollAnimation animation, ig.y0_2 job, ScrollLogicScope scope) {
    this.caseIndex = 0;
    this.first = node;
    this.second = job;
    this.third = scope;
  }

  /**
   * Case 2 constructor; the boolean flag is not stored.
   */
  public SwitchLambda(s0.t0_2 state, ArrayList phases, List others, boolean flag) {
    this.caseIndex = 2;
    this.first = state;
    this.second = phases;
    this.third = others;
  }

  @Override
  public final Object a(Object value) {
    switch (this.caseIndex) {
      // scroll by the animated delta and cancel the job when not all of it is consumed
      case 0: {
        ScrollTargetNode node = (ScrollTargetNode) this.first;
        ig.y0_2 job = (ig.y0_2) this.second;
        ScrollLogicScope scope = (ScrollLogicScope) this.third;
        float delta = (Float) value;
        float sign;
        // node.D picks the direction: the delta is used as is when it is set and negated
        // otherwise, and the same sign is applied to the consumed amount, so both compare in one
        // convention.
        if (node.D) {
          sign = 1.0F;
        } else {
          sign = -1.0F;
        }
        float scaled = sign * delta;
        ScrollLogic logic = node.C;
        // The scaled delta goes through h and e to an offset, is consumed through the scope
        // logic's c with 1, and the result is turned back into a float with e and g.
        long offset = logic.e(logic.h(scaled));
        ScrollLogic scopeLogic = scope.a;
        float consumed = logic.g(logic.e(scopeLogic.c(scopeLogic.scrollScope, offset, 1))) * sign;
        // For example a delta of 10 with only 4 consumed cancels the job with "(4.0 < 10.0)",
        // while consuming the full 10 leaves the job running.
        if (Math.abs(consumed) < Math.abs(delta)) {
          String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
              + delta + ")";
          CancellationException cancellation = new CancellationException(message);
          cancellation.initCause(null);
          job.f(cancellation);
        }
        return bf.n_2.a;
      }
      case 2: {
        s0.t0_2 owner = (s0.t0_2) this.first;
        ArrayList phases = (ArrayList) this.second;
        List others = (List) this.third;
        d2.v0_2 parent = (d2.v0_2) value;
        // parent.n is true only while both lists place their items and is reset to false after the
        // second loop.
        parent.n = true;

        int i = 0;
        int sz = phases.size();
        while (i < sz) {
          ((f0.p_2) phases.get(i)).b(parent);
          i += 1;
        }

        int i2 = 0;
        int size2 = others.size();
        for (; i2 < size2; i2 += 1) {
          f0.p_2 inv = (f0.p_2) others.get(i2);
          inv.b(parent);
        }

        parent.n = false;
        // owner.getValue() is read after placement, and its value is discarded.
        owner.getValue();
        bf.n_2 status = bf.n_2.a;
        return status;
      }
      // register a saveable entry; a key may be used only once
      case 1: {
        d1.e_2 owner = (d1.e_2) this.first;
        d1.i_2 node = (d1.i_2) this.third;
        s0.f0_2 val = (s0.f0_2) value;
        u.h0_2 seen = owner.o;
        Object key = this.second;
        d1.d_2 ref;
        // When seen.b(key) is false the key is new: it is removed from owner.n, recorded in seen
        // with the node, and a d1.d_2 handle is returned. A repeated key calls rb.a_2.e with the
        // message parts and returns null.
        if (!seen.b(key)) {
          owner.n.remove(key);
          seen.m(key, node);
          ref = new d1.d_2(owner, key, node);
        } else {
          rb.a_2.e(key, " was used multiple times ", "Key ");
          ref = null;
        }
        return ref;
      }
      // replace a matching style span with the given style, or a default one
      case 3: {
        rf.p_2 state = (rf.p_2) this.first;
        app.di.e_2 key = (app.di.e_2) this.second;
        app.di.k0_2 value2 = (app.di.k0_2) this.third;
        app.di.e_2 slot = (app.di.e_2) value;
        app.di.e_2 updated = slot;
        // state.n carries over from the previous element, so only the slot right after one equal
        // to key is considered, and it is replaced when its tag is a k0_2 with the same start and
        // end as key.
        if (state.n) {
          Object tag = slot.a;
          int end = slot.c;
          int start = slot.b;
          if (tag instanceof app.di.k0_2 && start == key.b && end == key.c) {
            // A null value2 is replaced by a k0_2 built from zeros and nulls with 65535 as its
            // last argument.
            updated = new app.di.e_2(start, end,
                value2 == null
                ? new app.di.k0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                null, 65535) : value2);
          }
        }
        state.n = key.equals(slot);
        return updated;
      }
      // update the load state and show or hide the empty view
      case 4: {
        kd.g_2 adapterState = (kd.g_2) this.first;
        SearchResultsFragment fragment = (SearchResultsFragment) this.second;
        app.flow.f2_2 adapter = (kd.k) this.third;
        app.flow.t_2 loadState = (app.flow.t_2) value;
        loadState.getClass();
        adapterState.u(loadState.a);
        boolean flag = loadState.f;
        nd.d_2 emptyView = fragment.r0;
        // When loadState.f is set, the empty view is given the adapter's d(); otherwise g() runs
        // only when s is still false, and s is set first, so later calls skip it.
        if (flag) {
          emptyView.u(adapter.d());
        } else if (!emptyView.s) {
          emptyView.s = true;
          emptyView.g();
        }
        return bf.n_2.a;
      }
      // add the observer unless the fragment is already tracked
      default: {
        w7.f_2 navigator = (w7.f_2) this.first;
        o4.y_2 fragment = (o4.y_2) this.second;
        u7.h_2 entry = (u7.h_2) this.third;
        androidx.lifecycle.a0_2 owner = (androidx.lifecycle.a0_2) value;
        ArrayList pending = navigator.g;
        boolean found = false;
        // found becomes true when any pending pair's n equals the fragment's O, as compared by
        // rf.k.a.
        if (pending == null || !pending.isEmpty()) {
          int size = pending.size();
          for (int idx = 0; idx < size; idx++) {
            if (rf.k.a(((bf.h_2) pending.get(idx)).n, fragment.O)) {
              found = true;
              break;
            }
          }
        }
        // The observer is added only with a non-null owner, an untracked fragment and a view
        // lifecycle at least CREATED; c() is called on the view owner before its lifecycle q is
        // read.
        if (owner != null && !found) {
          o4.f1_2 viewOwner = fragment.z();
          viewOwner.c();
          androidx.lifecycle.c0_2 lifecycle = viewOwner.q;
          if (lifecycle.d.compareTo(androidx.lifecycle.u_2.CREATED) >= 0) {
            lifecycle.a((androidx.lifecycle.z_2) navigator.i.a(entry));
          }
        }
        return bf.n_2.a;
      }
    }
  }

  /**
   * General constructor: index may select any case, and first, second and third must match the
   * types that case casts them to.
   */
  public SwitchLambda(Object first, Object second, Object third, int index) {
    this.caseIndex = index;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
