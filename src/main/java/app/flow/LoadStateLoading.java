/*
 * A load in progress whose equals and hashCode look only at the end-of-pagination flag, so any two
 * Loading values with the same flag are interchangeable.
 */
package app.flow;

public final class LoadStateLoading extends LoadState {
	/**
	 * Shared Loading value with the flag false.
	 */
	public static final LoadStateLoading INSTANCE = new LoadStateLoading(false);

	public LoadStateLoading(boolean endOfPaginationReached) {
		super(endOfPaginationReached);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof LoadStateLoading) {
			return ((LoadStateLoading) obj).endOfPaginationReached == this.endOfPaginationReached;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.endOfPaginationReached);
	}

	@Override
	public final String toString() {
		return "Loading(endOfPaginationReached=" + this.endOfPaginationReached + ')';
	}
}
