/*
 * Scope-and-function adapter: p calls go straight to the wrapped kg.h_2 transform, and
 * getCoroutineContext returns the wrapped scope's context, so coroutines started through it share
 * that scope's job and dispatcher.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class DelegatingFlow implements CoroutineScope, kg.w_2 {
	public final CoroutineScope upstream;
	public final kg.h_2 transform;

	public DelegatingFlow(CoroutineScope coroutineScope, kg.h_2 transform) {
		// getClass is called only to fail fast with a NullPointerException when the scope is null.
		coroutineScope.getClass();
		this.upstream = coroutineScope;
		this.transform = transform;
	}

	@Override
	public final Object p(Continuation continuation, Object obj) {
		return this.transform.p(continuation, obj);
	}

	@Override
	public final CoroutineContext getCoroutineContext() {
		return this.upstream.getCoroutineContext();
	}

	@Override
	public final Object o(Object obj) {
		throw null;
	}
}
