/*
 * Suspension state for PageLoader.startLoading, keeping the LoaderState and collector; resuming
 * stores the result, sets label's sign bit and calls startLoading with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartLoadingContinuation extends ContinuationImpl {
  public LoaderState source;
  public rg.c_2 collector;
  public Object result;
  public int label;
  public final PageLoader owner;

  public StartLoadingContinuation(PageLoader owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.startLoading(this);
  }
}
