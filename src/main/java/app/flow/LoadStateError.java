/*
 * A failed load that holds the exception behind it and always passes false as the
 * end-of-pagination flag. Equality, hashing and text all combine that flag with the exception.
 */
package app.flow;

public final class LoadStateError extends LoadState {
	public final Exception error;

	public LoadStateError(Exception error) {
		super(false);
		this.error = error;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof LoadStateError)) {
			return false;
		}
		LoadStateError loadStateError = (LoadStateError) obj;
		if (loadStateError.endOfPaginationReached != this.endOfPaginationReached || !this.error.equals(loadStateError.error)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The exception's hash plus the flag's hash, consistent with equals comparing both.
		return this.error.hashCode() + Boolean.hashCode(this.endOfPaginationReached);
	}

	@Override
	public final String toString() {
		return "Error(endOfPaginationReached=" + this.endOfPaginationReached + ", error=" + this.error + ')';
	}
}
