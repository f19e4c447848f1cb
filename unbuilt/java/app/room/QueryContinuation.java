/*
 * Keeps the resume state of TableTrackingFlow.collect so that a suspended collect can continue.
 */
package app.room;

import continuation.ContinuationBase;

import coroutine.Resumable;

public final class QueryContinuation extends ContinuationBase {
    public int[] ids;
    public int label;
    public Object result;
    public final TableTrackingFlow owner;

    public QueryContinuation(TableTrackingFlow roomTrackingFlow, Resumable continuation) {
        super(continuation);
        this.owner = roomTrackingFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits of label unchanged before collect is re-entered
        // with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
