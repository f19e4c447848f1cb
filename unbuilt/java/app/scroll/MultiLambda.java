/*
 * A single function object that serves as many unrelated one-argument callbacks. The constructor
 * stores a case number and one captured object, and each call to a(input) switches on that number
 * to pick the body that runs with the captured object and the argument. Most cases return the
 * shared unit value bf.n_2.a; others return a boolean, a string, a built record or a new object.
 * Any throwable raised inside a case, checked or not, is rethrown unchanged through sneakyThrow,
 * so callers see the original exception instead of a wrapper.
 */
package app.scroll;

import app.flow.m3_2;
import app.flow.s3;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import de.dalrivan.code.zapp.app.about.ui.AboutFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Immutable after construction: both fields are final, so one instance always runs the same case
 * on the same captured object.
 */
public final class MultiLambda implements qf.l_2 {
  /**
   * Selects the body a() runs; the two-argument rg constructor always sets 24, and numbers with no
   * case of their own reach the default body.
   */
  public final int caseIndex;
  /**
   * Each case casts this to its own type, so a payload that does not match caseIndex fails with
   * ClassCastException when a() is called, not when the object is built.
   */
  public final Object payload;

  /**
   * Fixed to case 24; the second argument is accepted but never stored.
   */
  public MultiLambda(rg.c_2 value, rg.b_2 unused) {
    caseIndex = 24;
    payload = value;
  }

  @Override
  public final Object a(Object input) {
    // Wrapping every case lets sneakyThrow pass checked exceptions through undeclared, such as the
    // JSONException that getString can throw in case 20.
    try {
      switch (this.caseIndex) {
        // report the load state to the adapter
        case 4: {
          kd.g_2 self = (kd.g_2) this.payload;
          app.flow.t_2 scrollingEvt = (app.flow.t_2) input;
          scrollingEvt.getClass();
          // getClass() on the event serves only as a null check, so a null input throws
          // NullPointerException before u is given the event's c field.
          self.u(scrollingEvt.c);
          return bf.n_2.a;
        }

        // record the value under the lock, creating the bucket on first use
        case 11: {
          c8.z_2 site = (c8.z_2) this.payload;

          // Holding site.h makes reading index.b, d and c, creating the bucket lazily and calling
          // b one step, so callers that share the lock cannot each create a bucket for the same
          // key.
          synchronized (site.h) {
            e1.x_2 index = (e1.x_2) site.j;
            index.getClass();

            Object existingKey = index.b;
            existingKey.getClass();

            int hashSlot = index.d;
            u.a0_2 bucket = index.c;

            // On first use the new bucket is cached in index.c and also registered in index.f
            // under existingKey, so later calls reuse it.
            if (bucket == null) {
              bucket = new u.a0_2();
              index.c = bucket;
              index.f.m(existingKey, bucket);
            }

            index.b(input, hashSlot, existingKey, bucket);
          }

          return bf.n_2.a;
        }

        // dispatch the delta through the scroll logic
        case 0: {
          ScrollLogic self = (ScrollLogic) this.payload;
          m1.b_2 original = (m1.b_2) input;
          // The delta's packed long a and the captured j go to c together with the scroll scope,
          // and the long that comes back is wrapped in the same delta type.
          long consumed = self.c(self.scrollScope, original.a, self.j);

          return new m1.b_2(consumed);
        }

        // notify listeners directly, or post the event to the handler
        case 1: {
          app.flow.h_2 engine = (app.flow.h_2) this.payload;
          app.flow.t_2 evt = (app.flow.t_2) input;
          evt.getClass();

          lg.j1_2 deferredState = engine.d;
          tb.s_2 dispatcher = engine.n;

          // With deferredState false each listener runs on the calling thread in list order;
          // iterating a CopyOnWriteArrayList walks a snapshot, so a listener that adds or removes
          // listeners does not disturb this loop.
          if (!((Boolean) deferredState.getValue())) {
            for (qf.l_2 cb : (CopyOnWriteArrayList<qf.l_2>) engine.k) {
              cb.a(evt);
            }
          } else {
            // Otherwise only the latest event is kept in the dispatcher's AtomicReference, and any
            // pending post is removed before reposting, so several events that arrive before the
            // handler runs collapse into one dispatch of the last one.
            Handler handlerInstance = (Handler) engine.m.getValue();
            handlerInstance.removeCallbacks(dispatcher);
            ((AtomicReference) dispatcher.o).set(evt);
            handlerInstance.post(dispatcher);
          }

          return bf.n_2.a;
        }

        // forward the value
        case 26: {
          s0.w_2 action = (s0.w_2) this.payload;
          action.z(input);
          return bf.n_2.a;
        }

        // on completion, reset the wrapped state
        case 3: {
          m3_2 wrapper = (m3_2) this.payload;
          Throwable ignoreErr = (Throwable) input;
          // The throwable is never read, so the same reset runs whether the job ended normally,
          // failed or was cancelled.
          wrapper.o.j(null, false);
          return bf.n_2.a;
        }

        // on completion, clear the stored value
        case 2: {
          app.builder.c_2 owner = (app.builder.c_2) this.payload;
          Throwable ex = (Throwable) input;
          lg.x0_2 st = (lg.x0_2) owner.p;
          // The cause is not inspected; q(null) is applied to the owner's state on every call.
          st.q(null);
          return bf.n_2.a;
        }

        // submit the page once the fragment is created
        case 22: {
          o4.y_2 listener = (od.d_2) this.payload;
          app.flow.c2_2 scrollPayload = (app.flow.c2_2) input;
          kd.d_2 extraHandler = new kd.d_2(listener, scrollPayload, null, 13);
          androidx.lifecycle.u_2 event = androidx.lifecycle.u_2.CREATED;

          // Starts work through ig.y_2.x on the scope obtained from listener.e0, giving p9.f0_2
          // the listener, the CREATED state and the kd.d_2 block that captures the incoming
          // payload.
          ig.y_2.x(
            androidx.lifecycle.y0_2.g(listener.e0),
            null,
            null,
            new p9.f0_2(listener, event, extraHandler, null),
            3
          );

          return bf.n_2.a;
        }

        // place each placeable at the origin
        case 19: {
          ArrayList participants = (ArrayList) this.payload;
          d2.v0_2 measurePolicy = (d2.v0_2) input;

          int idx = 0;
          int sz = participants.size();

          // Every participant is placed at offset (0, 0), so all share one position; an empty list
          // places nothing.
          while (idx < sz) {
            d2.w0_2 pw = (d2.w0_2) participants.get(idx);
            d2.v0_2.j(measurePolicy, pw, 0, 0);
            idx += 1;
          }

          return bf.n_2.a;
        }

        // without a registry every value can be saved
        case 15: {
          d1.f_2 filterHost = (d1.f_2) this.payload;

          // A null filterHost short-circuits to true before c is reached; otherwise the answer is
          // exactly what c returns for the input.
          if (filterHost == null || filterHost.c(input)) {
            return true;
          }

          return false;
        }

        // collect the node and skip its subtree
        case 16: {
          rf.t_2 collector = (rf.t_2) this.payload;
          f2.y1_2 candidate = (f2.y1_2) input;
          candidate.getClass();

          g0.f0_2 layer = ((g0.w0_2) candidate).B;

          List aggregate = (List) collector.n;

          // The first match starts a new list through eh.d_2.K and later matches append to it;
          // writing the list back to collector.n keeps it across calls.
          if (aggregate != null) {
            aggregate.add(layer);
          } else {
            aggregate = eh.d_2.K(new g0.f0_2[]{layer});
          }

          collector.n = aggregate;

          return f2.x1_2.SkipSubtreeAndContinueTraversal;
        }

        // call b() on every stored entry
        case 9: {
          u0.e_2 registry = (u0.e_2) this.payload;
          d2.v0_2 scopeMeasure = (d2.v0_2) input;

          int i = 0;
          Object[] pool = registry.n;
          int limit = registry.p;

          // Only the first registry.p slots of the pool are visited; later slots are ignored, and
          // a count of zero calls nothing.
          while (i < limit) {
            d2.q0_2 slot = (d2.q0_2) pool[i];
            slot.b();
            i++;
          }

          return bf.n_2.a;
        }

        // element to string, marking the collection itself
        case 7: {
          cf.a_2 key = (cf.a_2) this.payload;
          // Comparing by identity rather than equals stops a collection that contains itself from
          // recursing without end while it is printed.
          if (input == key) {
            return "(this Collection)";
          }
          return String.valueOf(input);
        }

        case 18: {
          qf.a_2 composed = (qf.a_2) this.payload;
          ((r8.a_2) input).getClass();
          // The argument is cast and null-checked but otherwise unused; the result comes entirely
          // from calling b() on the captured function.
          return composed.b();
        }

        // without a registry every value can be saved
        case 10: {
          d1.e_2 rec = (d1.e_2) this.payload;
          d1.f_2 filterCandidate = rec.p;

          // rec.p is read on every call, so replacing the filter changes later answers; when it is
          // set, its c result is returned as is.
          if (filterCandidate != null) {
            return filterCandidate.c(input);
          }

          return true;
        }

        // resolve a copy of the request without its first field
        case 28: {
          s2.f_2 cast = (s2.f_2) this.payload;
          s2.t_2 wrapper = (s2.t_2) input;
          s2.l_2 land = wrapper.b;
          int offset = wrapper.c;
          int r = wrapper.d;
          Object src = wrapper.e;
          // Fields b, c, d and e of the incoming request are carried over unchanged, and only the
          // n member of what cast.a returns goes back to the caller.
          s2.t_2 buf = new s2.t_2(null, land, offset, r, src);
          return cast.a(buf).n;
        }

        // drag delta, consumed only when the pending scroll moves to another item
        case 12: {
          f0.s_2 gesture = (f0.s_2) this.payload;
          // The input is negated here and the result is negated again on return, so the caller's
          // sign convention is kept at both ends.
          float dy = -(Float) input;

          // A negative delta while d() is false, or a positive one while b() is false, is not
          // consumed at all, and the call returns zero.
          if (dy < 0.0F && !gesture.d() || dy > 0.0F && !gesture.b()) {
            dy = 0.0F;
          } else {
            // The pending amount h is expected to be within half a unit when a drag step starts;
            // otherwise c0.a_2.c is called with this message.
            if (!(Math.abs(gesture.h) <= 0.5F)) {
              c0.a_2.c("entered drag with non-zero pending scroll");
            }

            gesture.d = true;

            // The delta is added to h, and once the pending amount passes 0.5 it is rounded to a
            // whole step; for example h 0.3 plus dy 0.4 gives 0.7, which rounds to 1, and 1 is
            // passed to f.
            if (Math.abs(gesture.h += dy) > 0.5F) {
              float leftover = gesture.h;
              int cellIdx = Math.round(leftover);
              f0.o_2 target = ((f0.o_2) gesture.f.getValue()).f(cellIdx, !gesture.b);
              if (target != null) {
                f0.o_2 applied = gesture.c;
                // When a second item c is held, it must also move by the same step; if it cannot,
                // target is dropped, so neither item moves.
                if (applied != null) {
                  f0.o_2 vert = applied.f(cellIdx, true);
                  if (vert != null) {
                    gesture.c = vert;
                  } else {
                    target = null;
                  }
                }
              }

              // On success the target is applied through f, v is set to signal the change, and h
              // is called with the leftover minus h as it stands after f.
              if (target != null) {
                gesture.f(target, gesture.b, true);
                gesture.v.setValue(bf.n_2.a);
                gesture.h(leftover - gesture.h, target);
              } else {
                // Without a target the k node, if present, gets k(), and h is called with the
                // current g() item instead.
                f2.e0_2 scroller = gesture.k;
                if (scroller != null) {
                  scroller.k();
                }

                gesture.h(leftover - gesture.h, gesture.g());
              }
            }

            // Any pending amount still larger than 0.5 after the step is subtracted from dy and h
            // is reset to zero, so that part is left out of the returned value.
            if (!(Math.abs(gesture.h) <= 0.5F)) {
              dy -= gesture.h;
              gesture.h = 0.0F;
            }
          }

          return -dy;
        }

        // effect job finished: shut the recomposer down
        case 27: {
          s0.q1_2 stub = (s0.q1_2) this.payload;
          Throwable failure = (Throwable) input;
          // The completion cause becomes the cause of the CancellationException, so the original
          // failure stays reachable through it.
          CancellationException problem = new CancellationException("Recomposer effect job completed");
          problem.initCause(failure);

          // Under the lock stub.c: with a job d present, the state moves to ShuttingDown, the job
          // is cancelled with the exception, r is cleared, and a SuspendTask for case 16 carrying
          // the failure is passed to the job's J.
          synchronized (stub.c) {
            ig.y0_2 maybeJob = stub.d;
            if (maybeJob != null) {
              lg.j1_2 stateFlowRef = stub.u_3;
              s0.n1_2 message = s0.n1_2.ShuttingDown;
              stateFlowRef.getClass();
              stateFlowRef.j(null, message);
              maybeJob.f(problem);
              stub.r = null;
              maybeJob.J(new SuspendTask(16, stub, failure));
            } else {
              // With no job the exception is kept in e and the state goes straight to ShutDown.
              stub.e = problem;
              lg.j1_2 st = stub.u_3;
              s0.n1_2 mark = s0.n1_2.ShutDown;
              st.getClass();
              st.j(null, mark);
            }
          }

          return bf.n_2.a;
        }

        case 14: {
          g0.a0_2 owner = (g0.a0_2) this.payload;
          s0.f0_2 composition = (s0.f0_2) input;
          // The composition argument is unused; each call builds a new d3.a_2 from 3 and the
          // owner.
          return new d3.a_2(3, owner);
        }

        case 13: {
          g0.t_2 self = (g0.t_2) this.payload;
          s0.f0_2 inputComposition = (s0.f0_2) input;
          // Same shape as case 14, but the d3.a_2 is built from 1 and self.
          return new d3.a_2(1, self);
        }

        // store the value
        case 17: {
          g8.r_2 binder = (g8.r_2) this.payload;
          t8.c_2 holder = (t8.c_2) input;
          holder.getClass();
          // Null-checked first, then stored in binder.h, replacing any earlier value.
          binder.h = holder;
          return bf.n_2.a;
        }

        // attach the value to annotations that have none yet
        case 21: {
          app.di.p0_2 part = (app.di.p0_2) this.payload;
          app.di.e_2 unit = (app.di.e_2) input;

          app.di.b_2 first = (app.di.b_2) unit.a;

          // Only the first element unit.a is examined; a t_2 whose b is null is rebuilt with part
          // and returned at once, so the s_2 check is skipped.
          if (first instanceof app.di.t_2) {
            app.di.t_2 trace = (app.di.t_2) first;

            if (trace.b == null) {
              String title = trace.a;
              return app.di.e_2.a(unit, new app.di.t_2(title, part), 0, 14);
            }
          }

          // An s_2 whose b is null gets part the same way; any other unit, or one whose b is
          // already set, comes back unchanged.
          if (first instanceof app.di.s_2) {
            app.di.s_2 sCast = (app.di.s_2) first;

            if (sCast.b == null) {
              String label = sCast.a;
              unit = app.di.e_2.a(unit, new app.di.s_2(label, part), 0, 14);
            }
          }

          return unit;
        }

        // true when any value lies within the range
        case 5: {
          xf.b_2 range = (xf.d_2) this.payload;
          s3 holder = (s3) input;
          holder.getClass();
          int[] values = holder.a;
          boolean matched = false;
          for (int v : values) {
            // Both bounds are inclusive: with n 2 and o 5 the values {7, 5} match at 5 and the
            // loop stops there, while an empty array returns false.
            if (range.n <= v && v <= range.o) {
              matched = true;
              break;
            }
          }
          return matched;
        }

        case 6:
          // Delegates to b on the captured object with the argument cast to Integer.
          return ((ag.g_2) this.payload).b((Integer) input);

        // entry to string, marking the map itself
        case 8: {
          cf.f_2 self = (cf.f_2) this.payload;
          Map.Entry pair = (Map.Entry) input;
          pair.getClass();
          StringBuilder sb = new StringBuilder();
          Object key = pair.getKey();
          // Key and value are each compared by identity with the map, so a map that holds itself
          // prints a marker instead of recursing.
          sb.append(key == self ? "(this Map)" : String.valueOf(key));
          sb.append('=');
          Object entry = pair.getValue();
          sb.append(entry != self ? String.valueOf(entry) : "(this Map)");
          return sb.toString();
        }

        // build a library entry from its JSON definition
        case 20: {
          LinkedHashMap licenseMap = (LinkedHashMap) this.payload;
          JSONObject json = (JSONObject) input;
          List emptyList = cf.u_2.n;
          json.getClass();

          // Each listed license id is looked up in licenseMap; an id with no entry adds null here,
          // and the next loop drops it. A missing licenses array gives the shared empty list.
          JSONArray licenseIds = json.optJSONArray("licenses");
          Iterable licenseEntries;
          if (licenseIds == null) {
            licenseEntries = emptyList;
          } else {
            ArrayList found = new ArrayList<>();
            licenseEntries = found;
            int length = licenseIds.length();
            for (int i = 0; i < length; i++) {
              String id = licenseIds.getString(i);
              id.getClass();
              found.add((fc.l_2) licenseMap.get(id));
            }
          }

          ArrayList licenses = new ArrayList<>();
          for (fc.l_2 license : (Iterable<fc.l_2>) licenseEntries) {
            if (license != null) {
              licenses.add(license);
            }
          }
          HashSet licenseSet = new HashSet<>(cf.a0_2.j0(cf.o_2.a0(licenses, 12)));
          cf.n_2.C0(licenses, licenseSet);

          JSONArray developerArray = json.optJSONArray("developers");
          List developers;
          if (developerArray != null) {
            ArrayList list = new ArrayList<>();
            developers = list;
            int length = developerArray.length();
            for (int i = 0; i < length; i++) {
              // getJSONObject throws for an element that is not an object; name and
              // organisationUrl use optString, so missing keys do not throw.
              JSONObject developer = developerArray.getJSONObject(i);
              developer.getClass();
              list.add(new fc.c_2(developer.optString("name"), developer.optString("organisationUrl")));
            }
          } else {
            developers = emptyList;
          }

          JSONObject orgJson = json.optJSONObject("organization");
          String orgName;
          // Organization and scm stay null when their JSON objects are absent; the organization
          // name also falls back when optString returns null.
          fc.o_2 organization = orgJson != null
              ? new fc.o_2((orgName = orgJson.optString("name")) == null ? "" : orgName,
              orgJson.optString("url")) : null;

          JSONObject scmJson = json.optJSONObject("scm");
          fc.r_2 scm = scmJson != null
              ? new fc.r_2(scmJson.optString("connection"), scmJson.optString("developerConnection"),
              scmJson.optString("url")) : null;

          JSONArray fundingArray = json.optJSONArray("funding");
          List fundingList = emptyList;
          if (fundingArray != null) {
            ArrayList list = new ArrayList<>();
            fundingList = list;
            int length = fundingArray.length();
            for (int i = 0; i < length; i++) {
              JSONObject funding = fundingArray.getJSONObject(i);
              funding.getClass();
              // Unlike the other fields, platform and url use getString, so a funding entry
              // missing either key makes this call throw JSONException.
              list.add(new fc.f_2(Objects.requireNonNull(funding.getString("platform")),
                  Objects.requireNonNull(funding.getString("url"))));
            }
          }
          Set fundingSet = cf.n_2.H0(fundingList);

          // uniqueId is required and throws when absent, and name falls back to uniqueId through
          // optString's default argument.
          String uniqueId = json.getString("uniqueId");
          return new fc.i_2(Objects.requireNonNull(uniqueId), json.optString("artifactVersion"),
              Objects.requireNonNull(json.optString("name", uniqueId)),
              json.optString("description"), json.optString("website"),
              android.support.v4.media.session.b_2.K(developers), organization, scm,
              android.support.v4.media.session.b_2.L(licenseSet),
              android.support.v4.media.session.b_2.L((Iterable) fundingSet), json.optString("tag"));
        }

        // open the library's address when it has one
        case 23: {
          o4.y_2 fragment = (AboutFragment) this.payload;
          fc.i_2 library = (fc.i_2) input;
          library.getClass();
          String url = library.e;
          // The address is read from library.e and passed with fragment.Z() to b_2.u.
          if (url != null) {
            android.support.v4.media.session.b_2.u(fragment.Z(), url);
          }
          return bf.n_2.a;
        }

        case 24: {
          rg.c_2 owner = (rg.c_2) this.payload;
          Throwable failure = (Throwable) input;
          // The throwable is never read; owner.b(null) runs on every call. This is the case the rg
          // constructor selects.
          owner.b(null);
          return bf.n_2.a;
        }

        // register the context as a singleton, also bound as Context for an Application
        case 25: {
          wi.b_2 kind = wi.b_2.Singleton;
          dj.b_2 qualifier = ej.b_2.e;
          Context context = (Context) this.payload;
          aj.a_2 module = (aj.a_2) input;
          module.getClass();
          // An Application is registered under the Application type and then also under Context:
          // the Context class is added to definition.e, and the same instance factory is stored in
          // module.c under the Context key, so lookups of either type reach one factory.
          if (context instanceof Application) {
            ri.a_2 factory = new ri.a_2(context, 0);
            wi.a_2 definition = new wi.a_2(qualifier, rf.u_2.a(Application.class), factory, kind);
            yi.d_2 instanceFactory = new yi.d_2(definition);
            module.a(instanceFactory);
            rf.e_2 contextClass = rf.u_2.a(Context.class);
            definition.e = cf.n_2.u0(contextClass, (Collection) definition.e);
            // The key joins the text hj.a_2.a gives for the Context class, then "::", then the
            // qualifier.
            String mapping = hj.a_2.a(contextClass) + "::" + qualifier;
            module.c.put(mapping, instanceFactory);
          } else {
            // Any other context is registered only under Context, with a factory built from 1
            // instead of 0.
            ri.a_2 factory = new ri.a_2(context, 1);
            wi.a_2 definition = new wi.a_2(qualifier, rf.u_2.a(Context.class), factory, kind);
            module.a(new yi.d_2(definition));
          }
          return bf.n_2.a;
        }

        // polymorphic descriptor: "type" and "value" elements
        default: {
          sg.b_2 desc = (sg.b_2) this.payload;
          ug.a_2 builder = (ug.a_2) input;
          builder.getClass();
          // First adds a "type" element described by vg.j_2.b; the serial name for "value" then
          // wraps the text from desc.a.c().
          ug.a_2.a(builder, "type", vg.j_2.b);
          String serialName = "kotlinx.serialization.Polymorphic<" + desc.a.c() + ">";
          ug.c_2 kind = ug.c_2.d;
          ug.d_2[] arr = new ug.d_2[0];

          // If ag.j_2.W returns true for the name, or the kind equals ug.c_2.e, g5.i1_2.j is
          // called with the matching message and the case returns null.
          if (!ag.j_2.W(serialName)) {
            if (!kind.equals(ug.c_2.e)) {
              // The nested descriptor takes its element count from a fresh builder's b list and an
              // empty parameter array.
              ug.a_2 nestedBuilder = new ug.a_2(serialName);
              int size = nestedBuilder.b.size();
              ug.e_2 fields = new ug.e_2(serialName, kind, size, cf.m_2.d1(arr), nestedBuilder);
              ug.a_2.a(builder, "value", fields);
              desc.b.getClass();
              return bf.n_2.a;
            }

            g5.i1_2.j("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
          } else {
            g5.i1_2.j("Blank serial names are prohibited");
          }

          return null;
        }
      }
    } catch (Throwable thrown) {
      // Rethrows the original throwable itself; nothing is wrapped, so callers can catch the exact
      // type raised inside a case.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * General constructor: index picks the case, and value must be of the type that case casts to.
   */
  public MultiLambda(int index, Object value) {
    caseIndex = index;
    payload = value;
  }

  /**
   * Declared to return RuntimeException so callers can write throw sneakyThrow(t); it never
   * returns, because the cast to T is erased and t itself is thrown.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
