/*
 * Turns a click on a ContentAdapter row into a listener call: the row's position is read from the
 * holder when the click happens, and kind decides whether a show is opened or a chip is passed on.
 */
package listeners;

import android.view.View;

import adapters.ContentAdapter;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

import items.ItemListener;

import java.util.ArrayList;

import search.ChipItem;
import search.ChipListener;

/**
 * A click on an item of a ContentAdapter: kind 3 opens a show, kind 4 hands a chip to its listener.
 */
public final class ClickListener implements View.OnClickListener {

	public final int kind;
	public final ContentAdapter adapter;
	public final RecyclerView.ViewHolder holder;

	public ClickListener(int kind, ContentAdapter adapter, RecyclerView.ViewHolder holder) {
		this.kind = kind;
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// The position is read at click time, so the item now at this row is used even if the list
		// changed after the holder was bound.
		int position = holder.getBindingAdapterPosition();
		if (kind == 3) {
			((ItemListener) adapter.config).openDetail((SellelioShow) ((ArrayList) adapter.items).get(position));
		} else {
			((ChipListener) adapter.items).onChipClick((ChipItem) ((AsyncListDiffer) adapter.differ).getCurrentList().get(position));
		}
	}
}
