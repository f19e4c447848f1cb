package search;

/**
 * One chip: its label and its icon resource.
 */
public interface ChipItem {
	String getLabel();

	/**
	 * A resource id, so it is an int rather than a drawable.
	 */
	int getIcon();
}
