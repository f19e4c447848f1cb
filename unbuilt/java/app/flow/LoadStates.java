/*
 * Bundles the refresh, prepend and append load states and fixes isIdle at construction, true only
 * when all three are NotLoading. copy and modify build new bundles by resetting chosen slots to
 * NotLoading(false). Equality and hashing combine all three slots in order.
 */
package app.flow;

public final class LoadStates {
	public static final LoadStates EMPTY = new LoadStates(LoadStateNotLoading.INSTANCE_FALSE, LoadStateNotLoading.INSTANCE_FALSE, LoadStateNotLoading.INSTANCE_FALSE);
	public final LoadState refresh;
	public final LoadState prepend;
	public final LoadState append;
	public final boolean isIdle;

	public LoadStates(LoadState refresh, LoadState prepend, LoadState append) {
		this.refresh = refresh;
		this.prepend = prepend;
		this.append = append;
		boolean idle = true;
		// Any Loading or Error slot makes the bundle non-idle, whatever its end-of-pagination
		// flag.
		if (!(refresh instanceof LoadStateNotLoading) || !(prepend instanceof LoadStateNotLoading) || !(append instanceof LoadStateNotLoading)) {
			idle = false;
		}
		this.isIdle = idle;
	}

	// Each set bit keeps that state (1 refresh, 2 prepend, 4 append); the others become NotLoading.
	public static LoadStates copy(LoadStates loadStates, int mask) {
		LoadState notLoading = LoadStateNotLoading.INSTANCE_FALSE;
		LoadState refresh = (mask & 1) != 0 ? loadStates.refresh : notLoading;
		LoadState prepend = (mask & 2) != 0 ? loadStates.prepend : notLoading;
		LoadState append = (mask & 4) != 0 ? loadStates.append : notLoading;
		return new LoadStates(refresh, prepend, append);
	}

	/**
	 * Resets only the slot for loadType: REFRESH uses mask 6, PREPEND 5, APPEND 3. For example,
	 * modify(APPEND) on (Loading, NotLoading, Error) yields (Loading, NotLoading,
	 * NotLoading(false)).
	 */
	public final LoadStates modify(LoadType loadType) {
		loadType.getClass();
		int ordinal = loadType.ordinal();
		if (ordinal == 0) {
			return copy(this, 6);
		}
		if (ordinal == 1) {
			return copy(this, 5);
		}
		if (ordinal == 2) {
			return copy(this, 3);
		}
		a6.c_2.c();
		return null;
	}


	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LoadStates)) {
			return false;
		}
		LoadStates loadStates = (LoadStates) obj;
		return this.refresh.equals(loadStates.refresh) && this.prepend.equals(loadStates.prepend) && this.append.equals(loadStates.append);
	}

	@Override
	public final int hashCode() {
		// Equals refresh*31*31 + prepend*31 + append, so swapping slots changes the hash.
		return this.append.hashCode() + ((this.prepend.hashCode() + (this.refresh.hashCode() * 31)) * 31);
	}

	@Override
	public final String toString() {
		return "LoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend + ", append=" + this.append + ')';
	}
}
