package search;

/**
 * Told when a chip is clicked.
 */
public interface ChipListener {
	/**
	 * ClickListener calls this with the item at the clicked position of the differ's current list.
	 */
	void onChipClick(ChipItem item);
}
