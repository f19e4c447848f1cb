package app.coroutines;

/**
 * Only carries the given context; s() returns it unchanged.
 */
public final class c_2 implements ig.v_2 {

	public final ff.g_2 n;

	public c_2(ff.g_2 n) {
		this.n = n;
	}

	@Override
	public final ff.g_2 s() {
		return this.n;
	}

	@Override
	public final String toString() {
		return "CoroutineScope(coroutineContext=" + this.n + ")";
	}
}
