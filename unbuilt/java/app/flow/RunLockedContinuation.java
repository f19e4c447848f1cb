/*
 * Suspension state for ObjectHolder.runLocked, keeping the flow and collector across suspensions;
 * resuming records the result, sets label's sign bit and calls runLocked with null and itself.
 */
package app.flow;

import app.builder.ObjectHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunLockedContinuation extends ContinuationImpl {
  public ig.y0_2 flow;
  public rg.c_2 collector;
  public Object result;
  public int label;
  public final ObjectHolder owner;

  public RunLockedContinuation(ObjectHolder owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.runLocked(null, this);
  }
}
