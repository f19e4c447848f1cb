/*
 * Diff callback over two ItemLists whose sizes are fixed at construction and reported by k() for
 * the old list and j() for the new list. For a pair of positions, a() and c() fetch both items and
 * return true at once when they are the same object; otherwise they ask itemCallback's b() and d()
 * respectively. i() returns Boolean.TRUE for the same object and null otherwise.
 */
package app.flow;

public final class PageDiffCallback extends f8.b_2 {
    public final ItemList oldList;
    public final ItemList newList;
    public final f8.b_2 itemCallback;
    /**
     * The sizes are used exactly as given, so positions passed to getItem must stay below them.
     */
    public final int oldSize;
    public final int newSize;

    public PageDiffCallback(ItemList oldList, ItemList newList, f8.b_2 itemCallback, int oldSize, int newSize) {
        this.oldList = oldList;
        this.newList = newList;
        this.itemCallback = itemCallback;
        this.oldSize = oldSize;
        this.newSize = newSize;
    }

    @Override
    public final int k() {
        return oldSize;
    }

    @Override
    public final int j() {
        return newSize;
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.getItem(oldItemPosition);
        Object newItem = newList.getItem(newItemPosition);
        if (oldItem == newItem) {
            return true;
        }
        return itemCallback.b(oldItem, newItem);
    }

    @Override
    public final boolean c(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.getItem(oldItemPosition);
        Object newItem = newList.getItem(newItemPosition);
        if (oldItem == newItem) {
            return true;
        }
        return itemCallback.d(oldItem, newItem);
    }

    @Override
    public final Object i(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.getItem(oldItemPosition);
        Object newItem = newList.getItem(newItemPosition);
        if (oldItem == newItem) {
            return Boolean.TRUE;
        }
        return null;
    }
}
