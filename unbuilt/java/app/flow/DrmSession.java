/*
 * Multipurpose holder whose three Object fields and isActive flag mean different things per
 * constructor, with each method casting the fields to the types it expects. The class-name
 * constructor pairs with buildWorkRequest; the delegate constructor pairs with n, d and k, which
 * cache type-3 track wrappers; and the license methods read a data-source holder and URL from
 * sessionId and workSpec. A method used on an instance built for another role can throw
 * ClassCastException.
 */
package app.flow;

import android.net.Uri;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class DrmSession implements g6.q_2 {
	/**
	 * A UUID, a g6.q_2 delegate, an a5.q1_2 holder, an Object or a float[16], depending on the
	 * constructor.
	 */
	public Object sessionId;

	/**
	 * A w9.p_2 spec, a d7.j_2 factory, a fallback license URL, an ArrayList or a float[16].
	 */
	public Object workSpec;

	/**
	 * A tag set, the per-track SparseArray cache, a HashMap of extra license headers, an ArrayList
	 * or an a7.g_2.
	 */
	public Object headers;
	/**
	 * Set by n for types other than 3 and by the kind-8 constructor; cleared by resetState.
	 */
	public boolean isActive;

	/**
	 * Builder setup: a random id, a spec naming cls as its worker class with every other argument
	 * null, zero or false, and a tag set holding the class name.
	 */
	public DrmSession(Class cls) {
		UUID uuid = UUID.randomUUID();
		uuid.getClass();
		this.sessionId = uuid;

		this.workSpec = new w9.p_2(
				Objects.requireNonNull(((UUID) this.sessionId).toString()),
				null,
				cls.getName(),
				null,
				null,
				null,
				0L,
				0L,
				0L,
				null,
				0,
				null,
				0L,
				0L,
				0L,
				0L,
				false,
				null,
				0,
				0L,
				0,
				0,
				null,
				null,
				33554426);

		String[] busTag = {cls.getName()};

		Collection<Object> destination = new LinkedHashSet(cf.a0_2.j0(1));
		destination.add(busTag[0]);
		this.headers = destination;
	}

	/**
	 * Resets r to identity, then writes a Y-axis rotation built from entries 8 and 10 of z,
	 * normalised. Example: z[8]=3, z[10]=4 gives length 5, so r[0]=r[10]=0.8, r[2]=0.6 and
	 * r[8]=-0.6; if both are zero the divisions give NaN.
	 */
	public static void rotateToward(float[] r, float[] z) {
		Matrix.setIdentityM(r, 0);
		float length = (float)Math.sqrt((double)(z[8] * z[8] + z[10] * z[10]));
		r[0] = z[10] / length;
		r[2] = z[8] / length;
		r[8] = -z[8] / length;
		r[10] = z[10] / length;
	}

	// Builds the request, then gives the builder a fresh id and a copy of its spec.
	public o9.w_2 buildWorkRequest() {
		// With isActive set, constraints flag d blocks the build: the message goes to g5.i1_2.j,
		// null is returned and the id stays unchanged.
		if(this.isActive && ((w9.p_2) workSpec).j.d) {
			g5.i1_2.j("Cannot set backoff criteria on an idle mode job");
			return null;
		}

		UUID id = (UUID) this.sessionId;
		w9.p_2 spec = (w9.p_2) this.workSpec;
		LinkedHashSet tags = (LinkedHashSet) this.headers;

		// The request holds this spec object itself, so the x written below shows up in it, while
		// the later replacement of workSpec does not.
		o9.w_2 request = new o9.w_2(id, spec, tags);



		o9.e_2 constraints = spec.j;


		// Entries in i or flags e, c or d are what an expedited spec (q) rejects, as is a positive
		// g.
		boolean hasOtherConstraints =
				!((Collection) constraints.i).isEmpty()
						|| constraints.e || constraints.c || constraints.d;


		if(spec.q) {
			if(hasOtherConstraints) {
				g5.i1_2.j("Expedited jobs only support network and storage constraints");
				return null;
			}

			if(spec.g > 0) {
				g5.i1_2.j("Expedited jobs cannot be delayed");
				return null;
			}
		}

		// A missing x is built from worker class c passed to d0 with ".": a single resulting part
		// is used whole, otherwise r0 picks from the list; names over 127 characters go through g0
		// with 127.
		if(spec.x == null) {
			List parts = ag.j_2.d0(spec.c, new String[]{"."}, 6);
			String factoryClassName;
			if (parts.size() == 1) {
				factoryClassName = (String) parts.get(0);
			} else {
				factoryClassName = (String) cf.n_2.r0(parts);
			}
			if (factoryClassName.length() > 127) {
				factoryClassName = ag.j_2.g0(factoryClassName, 127);
			}
			spec.x=factoryClassName;
		} else if (spec.x.length() > 127) {
			((w9.p_2)this.workSpec).x=ag.j_2.g0(spec.x, 127);
		}


		UUID newId = UUID.randomUUID();
		newId.getClass();
		this.sessionId = newId;

		String idString = newId.toString();
		idString.getClass();
		spec.getClass();
		String workerClassName = spec.c;
		o9.c0_2 state = spec.b;
		String inputMergerClassName = spec.d;
		Object dataDefault = o9.h_2.b;
		o9.h_2 input = spec.e;
		o9.h_2 inputCopy = new o9.h_2(input);
		o9.h_2 output = spec.f;
		o9.h_2 outputCopy = new o9.h_2(output);
		long initialDelay = spec.g;
		long intervalDuration = spec.h;
		long flexDuration = spec.i;
		Object constraintsDefault = o9.e_2.j;
		o9.e_2 constraintsCopy = new o9.e_2(spec.j);
		int runAttemptCount = spec.k_2;
		o9.a_2 backoffPolicy = spec.l;
		long backoffDelayDuration = spec.m;
		long lastEnqueueTime = spec.n;
		long periodCount = spec.o;
		long scheduleTime = spec.p;
		boolean expedited = spec.q;
		o9.a0_2 outOfQuotaPolicy = spec.r;
		int periodIndex = spec.s;
		long generation = spec.u_3;
		int next_schedule_time_override = spec.v;
		int next_schedule_time_override_generation = spec.w;
		String stop_reason = spec.x;
		Boolean required_network_type = spec.y;

		int defaultsMask = 524288;

		// The next spec repeats the old values under the new id, so later builds don't alter the
		// returned request's spec object.
		this.workSpec = new w9.p_2(
				idString,
				state,
				workerClassName,
				inputMergerClassName,
				inputCopy,
				outputCopy,
				initialDelay,
				intervalDuration,
				flexDuration,
				constraintsCopy,
				runAttemptCount,
				backoffPolicy,
				backoffDelayDuration,
				lastEnqueueTime,
				periodCount,
				scheduleTime,
				expedited,
				outOfQuotaPolicy,
				periodIndex,
				generation,
				next_schedule_time_override,
				next_schedule_time_override_generation,
				stop_reason,
				required_network_type,
				defaultsMask);

		return request;
	}

	public r5.a0_2 postLicenseRequest(UUID uuid, r5.t_2 t) throws r5.b0_2 {
		// The request's URL b is used unless isActive is set or b is empty; in that case the
		// String in workSpec is used instead.
		String str = t.b;
		if (this.isActive || TextUtils.isEmpty(str)) {
			str = (String) this.workSpec;
		}
		if (TextUtils.isEmpty(str)) {
			Map emptyMap = Collections.EMPTY_MAP;
			Uri uri = Uri.EMPTY;
			g8.x_2.w(uri, "The uri must be set.");
			throw new r5.b0_2(new l5.n_2(uri, 1, null, emptyMap, 0L, -1L, null, 0), uri, ob.d2_2.t, 0L, new IllegalStateException("No license URL"));
		}
		HashMap hashMap = new HashMap();
		UUID uuid2 = g5.g_2.e;
		// text/xml for scheme g5.g_2.e (which also gets SOAPAction), application/json for
		// g5.g_2.c, and octet-stream for anything else, including a null uuid.
		hashMap.put("Content-Type", uuid2.equals(uuid) ? "text/xml" : g5.g_2.c.equals(uuid) ? "application/json" : "application/octet-stream");
		if (uuid2.equals(uuid)) {
			hashMap.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
		}
		// Stored headers are copied in last, under their map's lock, so they override the defaults
		// on matching keys.
		synchronized ((HashMap) this.headers) {
			hashMap.putAll((HashMap) this.headers);
		}
		return yi.c_2.o(((a5.q1_2) this.sessionId).m(), str, t.a, hashMap);
	}

	@Override
	public void d() {
		SparseArray sparseArray=(SparseArray) headers;

		((g6.q_2) this.sessionId).d();
		if (this.isActive) {
			for (int i = 0; i < sparseArray.size(); i++) {
				((d7.n_2) sparseArray.valueAt(i)).i = true;
			}
		}
	}



	/**
	 * The body is {"signedRequest":"<a>"}, assembled from three byte arrays; a 10-byte a gives 18
	 * + 10 + 2 = 30 bytes.
	 */
	public r5.a0_2 buildSignedRequest(r5.u_2 request) throws r5.b0_2 {
		byte[][] elements = new byte[3][];
		elements[0] = "{\"signedRequest\":\"".getBytes(StandardCharsets.UTF_8);
		elements[1] = request.a;
		elements[2] = "\"}".getBytes(StandardCharsets.UTF_8);

		long totalLength = 0L;
		for(int i=0; i<3; i++) {
			byte[] element = elements[i];
			totalLength += (long) element.length;
		}

		int contentLength = (int) totalLength;
		// The long and its int cast differ only when the total exceeds int range; g8.x_2.r
		// receives that comparison.
		g8.x_2.r(totalLength == contentLength, "the total number of elements (%s) in the arrays must fit in an int", totalLength);

		byte[] destination = new byte[contentLength];

		int destOffset = 0;
		for(int j = 0; j < 3; j++) {
			byte[] array = elements[j];
			int length = array.length;
			System.arraycopy(array, 0, destination, destOffset, length);
			destOffset += length;
		}

		l5.h_2 dataSource = ((a5.q1_2) this.sessionId).m();
		String url = request.b;
		// Key/value pairs: Content-Type from rb.b_2.i, and Content-Length equal to the body size.
		Object[] headerEntries = new Object[4];
		headerEntries[0] = "Content-Type";
		headerEntries[1] = rb.b_2.i.toString();
		headerEntries[2] = "Content-Length";
		headerEntries[3] = String.valueOf(contentLength);
		ob.v_2.c("Content-Length", headerEntries[3]);
		return yi.c_2.o(dataSource, url, destination, ob.d2_2.f(2, headerEntries, null));
	}


	/**
	 * No-op unless isActive; otherwise it hands headers' c an n0_2 wrapping this, then clears the
	 * flag.
	 */
	public void resetState() {
		if(!this.isActive) {
			return;
		}

		((j5.d0_2) headers).c(new androidx.lifecycle.n0_2(10,this));
		this.isActive=false;
	}

	@Override
	public void k(g6.c0_2 callback) {
		((g6.q_2) sessionId).k(callback);
	}


	/**
	 * Leaves all fields null; assign them before calling any method that casts them.
	 */
	public DrmSession() {
	}

	/**
	 * Wrapper setup: the delegate supplies outputs, the factory builds type-3 wrappers and the
	 * SparseArray caches them by track.
	 */
	public DrmSession(g6.q_2 delegate, d7.j_2 factory) {
		this.sessionId = delegate;
		this.workSpec = factory;
		this.headers = new SparseArray();
	}

	@Override
	public g6.j0_2 n(int trackId, int type) {
		SparseArray sparseArray = (SparseArray) this.headers;
		g6.q_2 delegate = (g6.q_2) this.sessionId;
		if (type != 3) {
			this.isActive = true;
			return delegate.n(trackId, type);
		}
		// Type 3 gets one cached wrapper per track, so repeat calls with the same trackId return
		// the same object.
		d7.n_2 existing = (d7.n_2) sparseArray.get(trackId);
		if (existing != null) {
			return existing;
		}
		d7.n_2 created = new d7.n_2(delegate.n(trackId, type), (d7.j_2) this.workSpec);
		sparseArray.put(trackId, created);
		return created;
	}

	/**
	 * Kind 8 sets an Object, two ArrayLists and isActive; other kinds allocate two 4x4 float
	 * matrices like those rotateToward writes, plus an a7.g_2.
	 */
	public DrmSession(int kind) {
		switch (kind) {
			case 8:
				this.sessionId = new Object();
				this.headers = new ArrayList();
				this.workSpec = new ArrayList();
				this.isActive = true;
				break;
			default:
				this.sessionId = new float[16];
				this.workSpec = new float[16];
				this.headers = new a7.g_2();
				break;
		}
	}
}
