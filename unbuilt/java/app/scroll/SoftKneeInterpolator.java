package app.scroll;

public final class SoftKneeInterpolator implements ScrollSpec {
    @Override
    public final float scrollDistance(final float offset, final float size, final float containerSize) {
        // abs is the item size, and childPart is always 0. For example, a container of 1000 and a
        // size of 800 give a distance of 200, not 300.
        final float abs = Math.abs(offset + size - offset);
        final float childPart = 0.0f * abs;
        final float leadingTarget = 0.3f * containerSize;
        final boolean fits = abs <= containerSize;
        // an item that fits but would overflow the container is aligned to its trailing edge
        float distance;
        if (fits && containerSize - (leadingTarget - childPart) < abs) {
            distance = containerSize - abs;
        }
        else {
            distance = leadingTarget - childPart;
        }
        return offset - distance;
    }
}
