/*
 * Cursor over a raw list; hasNext holds while index stays below the list's size.
 */
package app.scroll;

import java.util.ArrayList;

public final class ListCursor {
    public int index;
    public ArrayList items;

    public boolean hasNext() {
        return index < items.size();
    }
}
