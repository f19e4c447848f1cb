package adapters;

/**
 * Told when a header's "more" button is clicked.
 */
public interface MoreListener {
	/**
	 * Called on each click of the header's more button; it takes no arguments.
	 */
	void onMoreClick();
}
