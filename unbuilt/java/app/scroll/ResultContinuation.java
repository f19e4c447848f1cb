/*
 * Resumption frame for GestureHandler.i: resuming stores the result, sets the label's top bit, and
 * calls i again with this frame.
 */
package app.scroll;

final public class ResultContinuation extends hf.c_2 {
  public final GestureHandler outer;
  public Object result;
  public int label;

  public ResultContinuation(GestureHandler outer, hf.c_2 key) {
    super(key);

    this.outer = outer;
  }

  @Override
  public final Object w(Object result) {
    this.result = result;

    label |= Integer.MIN_VALUE;

    return outer.i(null, null, this);
  }
}
