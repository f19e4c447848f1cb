/*
 * Wraps continuation r with dispatcher q and decides on each resume, in l, whether to hand itself
 * to q, queue itself on the current thread's event loop, or run r directly there. A pending result
 * waits in s until j takes it and resets s to a_2.b. Field t holds a value derived from r's
 * context; it is installed around the direct resume and restored afterwards.
 */
package app.coroutines;

import ig.e0_2;
import ig.l0_2;
import ig.o1_2;
import ig.y_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DispatchedContinuation extends e0_2 implements hf.d_2, ff.c_2 {

	public static final AtomicReferenceFieldUpdater u = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation$volatile");
	private volatile Object _reusableCancellableContinuation$volatile;
	public final ig.r_2 q;
	public final hf.c_2 r;
	public Object s;
	public final Object t;

	public DispatchedContinuation(ig.r_2 dispatcher, hf.c_2 continuation) {
		super(-1);
		this.q = dispatcher;
		this.r = continuation;
		this.s = a_2.b;
		this.t = a_2.k(continuation.h());
	}

	@Override
	public final ff.c_2 c() {
		return this;
	}

	@Override
	public final hf.d_2 e() {
		return this.r;
	}

	@Override
	public final ff.g_2 h() {
		return this.r.h();
	}

	@Override
	public final Object j() {
		Object state = this.s;
		this.s = a_2.b;
		return state;
	}

	@Override
	public final void l(Object result) {
		Throwable exception = bf.j_2.a(result);
		// A failed result is wrapped in ig.p_2 before it is stored.
		Object state = exception == null ? result : new ig.p_2(exception, false);
		hf.c_2 continuation = this.r;
		ff.g_2 context = continuation.h();
		ig.r_2 dispatcher = this.q;
		if (dispatcher.Y(context)) {
			this.s = state;
			this.p = 0;
			dispatcher.W(continuation.h(), this);
			return;
		}
		l0_2 eventLoop = o1_2.a();
		// Once the loop's p reaches this count, the wrapper is queued with b0 instead of running
		// inline, and s keeps the state until it runs.
		if (eventLoop.p >= 4294967296L) {
			this.s = state;
			this.p = 0;
			eventLoop.b0(this);
			return;
		}
		// Resumes inline on the current thread's event loop
		eventLoop.c0(true);
		try {
			ff.g_2 resumeContext = continuation.h();
			Object oldValue = a_2.l(resumeContext, this.t);
			try {
				continuation.l(result);
			} finally {
				a_2.g(resumeContext, oldValue);
			}
			// Drains the loop by calling e0 until it returns false.
			while (eventLoop.e0()) {}
		} catch (Throwable e) {
			try {
				// a0(true) runs on normal exit and also when i rethrows.
				i(e);
			} catch (Throwable rethrown) {
				eventLoop.a0(true);
				throw rethrown;
			}
		}
		eventLoop.a0(true);
	}

	@Override
	public final String toString() {
		return "DispatchedContinuation[" + this.q + ", " + y_2.C(this.r) + "]";
	}
}
