/*
 * Wraps the coroutine context passed to the constructor, returns it from s() and prints it as
 * CoroutineScope(coroutineContext=...).
 */
package app.coroutines;

public final class ContextScope implements ig.v_2 {

	public final ff.g_2 coroutineContext;

	public ContextScope(ff.g_2 coroutineContext) {
		this.coroutineContext = coroutineContext;
	}

	@Override
	public final ff.g_2 s() {
		return this.coroutineContext;
	}

	@Override
	public final String toString() {
		return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
	}
}
