/*
 * Draws one line per entry of keylines over the RecyclerView, after its items are drawn. Each line
 * is placed with the bounds from the layout manager's q. When U0() is true, the line runs from
 * topBound to bottomBound at x = 0; otherwise it runs from leftBound to rightBound at y = 0. The
 * RecyclerView's layout manager must be a CarouselLayoutManager, or the casts throw.
 */
package ui.carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import de.dalrivan.code.zapp.R;

import color.ColorBlender;

import recycler.DecorationBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends DecorationBase {
    public final Paint paint = new Paint();
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        // The stroke width is reset from the dimension resource on every draw, which replaces the
        // 5 set in the constructor.
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        paint.setStrokeWidth(dimension);
        for (KeylineEntry keyline : (List<KeylineEntry>) keylines) {
            // A null entry throws a NullPointerException here.
            keyline.getClass();
            paint.setColor(ColorBlender.blend(0.0f, -65281, -16776961));
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).U0()) {
                float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.topBound();
                float bottom = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.bottomBound();
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                float left = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.leftBound();
                float right = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.rightBound();
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
