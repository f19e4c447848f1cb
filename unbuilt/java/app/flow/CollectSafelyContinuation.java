/*
 * Suspension state for EventDispatcher.collectSafely: resuming records the result, sets the sign
 * bit of label and calls collectSafely with null and this object as its continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSafelyContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final EventDispatcher owner;

  public CollectSafelyContinuation(EventDispatcher owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.collectSafely(null, this);
  }
}
