/*
 * Keeps the state of a suspended EventDispatcher.processItem call. When resumed, it stores the
 * result, sets the sign bit of label and calls processItem again with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessItemContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public cf.x_2 cursor;
  public final EventDispatcher owner;

  public ProcessItemContinuation(EventDispatcher owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.processItem(null, this);
  }
}
