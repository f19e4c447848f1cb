/*
 * A ScrollerBase that reports no scroll vector and a distance of 0 on both axes for every child
 * and flag.
 */
package ui.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import recycler.ScrollerBase;

public final class CarouselSmoothScroller extends ScrollerBase {
    @Override
    public final PointF scrollVector(int targetPosition) {
        return null;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int distanceX(View child, int flag) {
        return 0;
    }

    @Override
    public final int distanceY(View child, int flag) {
        return 0;
    }
}
