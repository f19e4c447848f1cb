/*
 * Suspension state for PageLoader.retryLoading; resuming stores the result, sets the sign bit of
 * label and calls retryLoading on the owner with this continuation.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryLoadingContinuation extends ContinuationImpl {
  public Object value;
  public Object source;
  public rg.c_2 collector;
  public Object result;
  public int label;
  public final PageLoader owner;

  public RetryLoadingContinuation(PageLoader owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.retryLoading(this);
  }
}
