package items;

import android.view.View;

import adapters.ContentAdapter;

import databinding.ItemBinding;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

import java.util.ArrayList;

/**
 * A long click on a show item hands the show and the item's view to the screen's listener.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

	public final ContentAdapter adapter;
	public final ItemViewHolder holder;
	public final ItemBinding binding;
	public final int kind;

	public ItemLongClickListener(ContentAdapter adapter, ItemViewHolder holder, ItemBinding binding, int kind) {
		this.adapter = adapter;
		this.holder = holder;
		this.binding = binding;
		this.kind = kind;
	}

	@Override
	public boolean onLongClick(View view) {
		// Reads the adapter's items at click time by the holder's current position; the adapter's
		// config must be the ItemListener.
		SellelioShow show = (SellelioShow) ((ArrayList) adapter.items).get(holder.getBindingAdapterPosition());
		((ItemListener) adapter.config).onShowClick(show, binding.root);
		// true consumes the long click.
		return true;
	}
}
