/*
 * Suspension state for the static PageTransforms.transform, holding its page and item lists,
 * paging source and fetcher. With no owner, resuming records the result, marks label and calls
 * transform with two nulls and itself.
 */
package app.flow;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingContinuation extends ContinuationImpl {
  public int count;
  public Object result;
  public int label;
  public int index;
  public ArrayList pages;
  public ArrayList items;
  public PageSource pagingSource;
  public Object state;
  public qf.q_2 pageFetcher;

  public PagingContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return PageTransforms.transform(null, null, this);
  }
}
