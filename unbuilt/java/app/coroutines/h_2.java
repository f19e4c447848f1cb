/*
 * Subclass of i_2 that carries one int, q, fixed at construction.
 */
package app.coroutines;

public final class h_2 extends i_2 {

	public final int q;

	public h_2(int q) {
		this.q = q;
	}
}
