/*
 * Groups a PagingSnapshot, its PagingState and the ig.a1_2 held as pagingFlow into one immutable
 * result.
 */
package app.flow;

public final class PagingResult {
    public final PagingSnapshot state;

    public final PagingState pagingState;

    public final ig.a1_2 pagingFlow;

    public PagingResult(PagingSnapshot state, PagingState pagingState, ig.a1_2 pagingFlow) {
        this.state = state;
        this.pagingState = pagingState;
        this.pagingFlow = pagingFlow;
    }
}
