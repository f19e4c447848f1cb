/*
 * computeDelta transforms a delta, performFling runs a block with a continuation, and shouldFling
 * and shouldScroll default to true.
 */
package app.scroll;

public interface ScrollBehavior {
    float computeDelta(final float delta);

    boolean isFlinging();

    Object performFling(final z.v0_2 priority, final qf.p_2 block, final hf.c_2 continuation);

    default boolean shouldFling() {
        return true;
    }

    default boolean shouldScroll() {
        return true;
    }
}
