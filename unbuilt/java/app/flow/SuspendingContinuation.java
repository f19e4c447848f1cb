/*
 * Suspension state for ForwardingCollector.emit: resuming stores the result, sets the sign bit of
 * label and calls emit with null and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ForwardingCollector owner;

  public SuspendingContinuation(ForwardingCollector owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
