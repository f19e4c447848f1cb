/*
 * A listener event that, for every type value, only casts its argument to MediaEventListener and
 * null-checks it; no listener method is called. The cast runs before the switch, so a non-listener
 * argument throws ClassCastException whatever the type. A null argument passes the cast and then
 * throws NullPointerException at getClass.
 */
package app.media;

import app.mediautil.ListenerEvent;

public final class NullEventDispatcher implements ListenerEvent {
    /**
     * Picks a switch branch. Cases 0 to 28 and the default all do the same thing, so no value
     * changes the outcome.
     */
    public final int type;

    public NullEventDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        MediaEventListener mediaEventListener = (MediaEventListener) obj;

        // Each case returns right after getClass, so no branch falls into the next.
        switch (i) {
            case 0:
                mediaEventListener.getClass();
                return;
            case 1:
                mediaEventListener.getClass();
                return;
            case 2:
                mediaEventListener.getClass();
                return;
            case 3:
                mediaEventListener.getClass();
                return;
            case 4:
                mediaEventListener.getClass();
                return;
            case 5:
                mediaEventListener.getClass();
                return;
            case 6:
                mediaEventListener.getClass();
                return;
            case 7:
                mediaEventListener.getClass();
                return;
            case 8:
                mediaEventListener.getClass();
                return;
            case 9:
                mediaEventListener.getClass();
                return;
            case 10:
                mediaEventListener.getClass();
                return;
            case 11:
                mediaEventListener.getClass();
                return;
            case 12:
                mediaEventListener.getClass();
                return;
            case 13:
                mediaEventListener.getClass();
                return;
            case 14:
                mediaEventListener.getClass();
                return;
            case 15:
                mediaEventListener.getClass();
                return;
            case 16:
                mediaEventListener.getClass();
                return;
            case 17:
                mediaEventListener.getClass();
                return;
            case 18:
                mediaEventListener.getClass();
                return;
            case 19:
                mediaEventListener.getClass();
                return;
            case 20:
                mediaEventListener.getClass();
                return;
            case 21:
                mediaEventListener.getClass();
                return;
            case 22:
                mediaEventListener.getClass();
                return;
            case 23:
                mediaEventListener.getClass();
                return;
            case 24:
                mediaEventListener.getClass();
                return;
            case 25:
                mediaEventListener.getClass();
                return;
            case 26:
                mediaEventListener.getClass();
                return;
            case 27:
                mediaEventListener.getClass();
                return;
            case 28:
                mediaEventListener.getClass();
                return;
            // Covers negatives and values above 28, and behaves exactly like the listed cases.
            default:
                mediaEventListener.getClass();
        }
    }
}
