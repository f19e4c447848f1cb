/*
 * Supplies edge positions for a CarouselLayoutManager, using one of two sets of formulas chosen by
 * the orientation value stored in mode. In mode 0 the top and start edges are 0, and the other
 * edges come from the layout manager's o and n and its J() and K() results. In any other mode the
 * left edge is 0, and the other edges use o, n, I(), L() and V0().
 */
package ui.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.AxisHelperBase;

import recycler.LayoutManagerBase;

public final class CarouselAxisHelper extends AxisHelperBase {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselAxisHelper(CarouselLayoutManager layoutManager, int orientation) {
        // orientation 1 builds the base with (0, 1), any other value with (1, 1)
        super(orientation == 1 ? 0 : 1, 1);
        this.mode = orientation;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int bottomBound() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.o;
            default:
                LayoutManagerBase base = this.layoutManager;
                // Example: with o = 800 and I() returning 20, the bottom edge is 780.
                return base.o - base.I();
        }
    }

    @Override
    public final int leftBound() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.J();
            default:
                return 0;
        }
    }

    @Override
    public final int rightBound() {
        switch (this.mode) {
            case 0:
                LayoutManagerBase base = this.layoutManager;
                // Example: with n = 1080 and K() returning 32, the right edge is 1048.
                return base.n - base.K();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int startBound() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Returns n when V0() is true and 0 otherwise, so the start edge can sit at either
                // end.
                return carouselLayoutManager.V0() ? carouselLayoutManager.n : 0;
        }
    }

    @Override
    public final int topBound() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.L();
        }
    }
}
