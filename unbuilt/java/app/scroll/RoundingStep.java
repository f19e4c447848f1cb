/*
 * A per-frame callback that advances the animation held in an e3_2 state and passes each change in
 * value to consumer. From the frame time it derives a play time, asks the state's spec a for the
 * new value and velocity, stores them together with the time in e, c and b, and sends the old
 * value minus the new one onward.
 */
package app.scroll;

public final class RoundingStep implements qf.l_2 {
    public final float stepSize;
    public final qf.l_2 consumer;
    public final e3_2 state;

    public RoundingStep(e3_2 owner, float stepSize, qf.l_2 parent) {
        this.state = owner;
        this.stepSize = stepSize;
        this.consumer = parent;
    }

    @Override
    public final Object a(Object object) {
        long steadyClockTimeNow = (Long) object;
        e3_2 deltaAnimation = this.state;

        // Long.MIN_VALUE marks that no frame has been seen yet; storing now makes the first
        // elapsed time zero.
        if (deltaAnimation.b == Long.MIN_VALUE) {
            deltaAnimation.b = steadyClockTimeNow;
        }

        float presentViewScroll_Wrapping = deltaAnimation.e;
        x.j_2 previousAnimatedValue = new x.j_2(presentViewScroll_Wrapping);

        float presentViewScroll_Pixel = this.stepSize;
        x.j_2 previousVelocity = e3_2.f;

        long deltaTimeNanos;
        // When stepSize is 0, the play time comes from a.g on the current value and velocity
        // instead of from dividing the clock by zero.
        if (presentViewScroll_Pixel == 0.0F) {
            deltaTimeNanos = deltaAnimation.a.g(new x.j_2(presentViewScroll_Wrapping), previousVelocity, deltaAnimation.c);
        } else {
            // b is reset to now on each call, so this is the time since the last frame. For
            // example, 32000000 with stepSize 2 gives 16000000.
            double scaledTime = (steadyClockTimeNow - deltaAnimation.b) / presentViewScroll_Pixel;
            // NaN, for example from a NaN stepSize, calls j and returns null before any state
            // changes.
            if (Double.isNaN(scaledTime)) {
                g5.i1_2.j("Cannot round NaN value.");
                return null;
            }
            deltaTimeNanos = Math.round(scaledTime);
        }

        float newValue = ((x.j_2) deltaAnimation.a.j(deltaTimeNanos, previousAnimatedValue, previousVelocity, deltaAnimation.c)).a;
        deltaAnimation.c = (x.j_2) deltaAnimation.a.e(deltaTimeNanos, previousAnimatedValue, previousVelocity, deltaAnimation.c);
        deltaAnimation.b = steadyClockTimeNow;
        // The old value minus the new one: a move from 10 to 7 sends 3.
        float delta = deltaAnimation.e - newValue;
        deltaAnimation.e = newValue;
        Float boxedDelta = delta;
        this.consumer.a(boxedDelta);
        return bf.n_2.a;
    }
}
