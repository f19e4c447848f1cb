/*
 * Checks the offload flags before creating an OffloadSupport from this builder: a secondary flag
 * set without primaryFormatSupported fails through Errors.throwIllegalState, and every other
 * combination passes the builder on.
 */
package media.mp4;

import audio.OffloadSupport;
import common.Errors;

public final class OffloadBuilder {

    public boolean secondaryFlagTwo;
    public boolean secondaryFlagOne;
    public boolean primaryFormatSupported;

    public OffloadSupport build()
    {
        boolean secondarysupported = secondaryFlagOne || secondaryFlagTwo;
        if (!primaryFormatSupported && secondarysupported) {
            Errors.throwIllegalState("Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
        } else {
            return new OffloadSupport(this);
        }
    }
}
