/*
 * Diffs two raw lists of shows by position. Items match when their apiId strings are equal.
 * Contents match when the elements are equal, which for the data class SellelioShow means every
 * constructor field.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

import java.util.List;

/**
 * Compares two lists of shows: the same apiId is the same item.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {

	private final List oldList;
	private final List newList;

	public ItemDiffCallback(List oldList, List newList) {
		this.oldList = oldList;
		this.newList = newList;
	}

	@Override
	public int getOldListSize() {
		return oldList.size();
	}

	@Override
	public int getNewListSize() {
		return newList.size();
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		// Elements are cast to SellelioShow, so a list holding anything else throws
		// ClassCastException.
		return ((SellelioShow) oldList.get(oldItemPosition)).getApiId().equals(((SellelioShow) newList.get(newItemPosition)).getApiId());
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
	}
}
