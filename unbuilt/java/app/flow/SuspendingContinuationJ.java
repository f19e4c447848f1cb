/*
 * Suspension state for ItemHandler.handle, keeping the cursor across suspensions; resuming stores
 * the result, sets label's sign bit and calls handle with null and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuationJ extends ContinuationImpl {
  public cf.x_2 cursor;
  public Object result;
  public int label;
  public final ItemHandler owner;

  public SuspendingContinuationJ(ItemHandler owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.handle(null, this);
  }
}
