/*
 * Base for every load status, holding only whether pagination has reached its end.
 */
package app.flow;

public abstract class LoadState {
	public final boolean endOfPaginationReached;

	public LoadState(boolean endOfPaginationReached) {
		this.endOfPaginationReached = endOfPaginationReached;
	}
}
