/*
 * Suspension state for PageEventHandler.process, holding the pages, index, count, loading flag,
 * load states, page updates and snapshots kept across suspensions. On resume it stores the result,
 * sets label's sign bit and calls process with null, zero and false arguments plus itself.
 */
package app.flow;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageEventContinuation extends ContinuationImpl {
  public PageUpdate refreshState;
  public PageSnapshot refreshLoad;
  public int index;
  public PageUpdate prependState;
  public PageSnapshot appendLoad;
  public int label;
  public List pages;
  public Object result;
  public LoadStates loadStates;
  public LoadStates appendState;
  public int count;
  public boolean loading;
  public final PageEventHandler owner;

  public PageEventContinuation(PageEventHandler owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return PageEventHandler.process(this.owner, null, 0, 0, false, null, null, null, this);
  }
}
