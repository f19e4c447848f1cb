/*
 * Resumption frame for ScrollLogic.a: resuming records the result, sets the label's top bit and
 * calls a(0L, this) again, and the state field holds a value between suspensions.
 */
package app.scroll;

public final class ScrollContinuation extends hf.c_2 {
  public final ScrollLogic scroller;
  public rf.s_2 state;
  public Object result;
  public int label;

  public ScrollContinuation(ScrollLogic scroller, hf.c_2 completion) {
    super(completion);
    this.scroller = scroller;
  }

  @Override
  public final Object w(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.scroller.a(0L, this);
  }
}
