/*
 * A load that is not running; like Loading, its value is just the end-of-pagination flag, but
 * equals rejects other subclasses, so NotLoading(false) never equals Loading(false).
 */
package app.flow;

public final class LoadStateNotLoading extends LoadState {
	/**
	 * Shared values for each flag; LoadStates uses INSTANCE_FALSE for empty or reset slots.
	 */
	public static final LoadStateNotLoading INSTANCE_TRUE = new LoadStateNotLoading(true);

	public static final LoadStateNotLoading INSTANCE_FALSE = new LoadStateNotLoading(false);

	public LoadStateNotLoading(boolean endOfPaginationReached) {
		super(endOfPaginationReached);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof LoadStateNotLoading) {
			return ((LoadStateNotLoading) obj).endOfPaginationReached == this.endOfPaginationReached;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.endOfPaginationReached);
	}

	@Override
	public final String toString() {
		return "NotLoading(endOfPaginationReached=" + this.endOfPaginationReached + ')';
	}
}
