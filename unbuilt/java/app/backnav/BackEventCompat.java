/*
 * Immutable snapshot of one back gesture: touch position, progress, swipe edge and frame time. The
 * platform BackEvent and z7.b_2 constructors both delegate to the five-argument constructor, which
 * only assigns the fields.
 */
package app.backnav;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventCompat(BackEvent backEvent) {
        // getFrameTimeMillis is called only on SDK 36 and above; on older releases frameTimeMillis
        // is stored as 0.
        this(backEvent.getTouchX(), backEvent.getTouchY(), backEvent.getProgress(), backEvent.getSwipeEdge(), Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L);
    }

    public BackEventCompat(z7.b_2 event) {
        // The mapping is not alphabetical: c and d become touchX and touchY, b progress, a
        // swipeEdge and e the frame time.
        this(event.c, event.d, event.b, event.a, event.e);
    }

    public BackEventCompat(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
