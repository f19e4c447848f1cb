/*
 * Chips with equal labels are the same item, and they count as unchanged only if their icons are
 * also equal by ==.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import search.ChipItem;

/**
 * Compares chips by their label.
 */
public final class ChipDiffCallback extends DiffUtil.ItemCallback<ChipItem> {

	@Override
	public boolean areItemsTheSame(ChipItem oldItem, ChipItem newItem) {
		return oldItem.getLabel().equals(newItem.getLabel());
	}

	@Override
	public boolean areContentsTheSame(ChipItem oldItem, ChipItem newItem) {
		return oldItem.getIcon() == newItem.getIcon() && areItemsTheSame(oldItem, newItem);
	}
}
