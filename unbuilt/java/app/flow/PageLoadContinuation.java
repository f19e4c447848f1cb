/*
 * Suspension state for PageLoader.load, holding the request, load type, flow, scope, config, key
 * and counters kept across suspensions. On resume the result goes into lastValue rather than
 * value, then label's sign bit is set and load is called with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
  public Object value;
  public LoadRequest request;
  public Object lastValue;
  public Object count;
  public int label;
  public Object pages;
  public Object index;
  public rg.c_2 flow;
  public LoadType loadType;
  public Object scope;
  public Object config;
  public Object key;
  public final PageLoader owner;

  public PageLoadContinuation(PageLoader owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.lastValue = result;
    this.label |= Integer.MIN_VALUE;
    return PageLoader.load(this.owner, null, null, this);
  }
}
