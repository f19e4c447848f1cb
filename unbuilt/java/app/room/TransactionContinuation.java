/*
 * Keeps the resume state of ConnectionTransactor.transact: the last result, the label, the owner
 * and a saved value.
 */
package app.room;

import continuation.ContinuationBase;

public final class TransactionContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ConnectionTransactor owner;
    public Object tempValue;

    public TransactionContinuation(ConnectionTransactor transactor, ContinuationBase continuation) {
        super(continuation);
        this.owner = transactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters the static transact with a null argument and passes this frame.
        return ConnectionTransactor.transact(this.owner, null, this);
    }
}
