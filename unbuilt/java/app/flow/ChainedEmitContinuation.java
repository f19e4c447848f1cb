/*
 * Saved suspension state for ChainedCollector.emit, keeping the collector and label between
 * resumptions. On resume it stores the result, sets the sign bit of label and calls emit again
 * with null and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChainedEmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public FlowCollector collector;
  public final ChainedCollector owner;

  public ChainedEmitContinuation(ChainedCollector owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit changes, e.g. label 1 becomes 0x80000001, leaving the step number in the
    // low bits.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
