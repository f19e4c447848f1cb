package search;

/**
 * How the chips of one adapter behave.
 */
public enum ChipType {
	/**
	 * The constants carry no data; each ChipViewHolder records the one that applies.
	 */
	Suggestion,
	InteractableFilter,
	NonInteractableFilter
}
