package search;

import androidx.recyclerview.widget.RecyclerView;

import views.SingleViewBinding;

/**
 * Holds one chip and the type of its adapter.
 */
public final class ChipViewHolder extends RecyclerView.ViewHolder {

	public final SingleViewBinding binding;
	public final ChipType type;

	public ChipViewHolder(SingleViewBinding binding, ChipType type) {
		// The binding's only view becomes itemView, so binding.view and itemView are the same
		// view.
		super(binding.view);
		this.binding = binding;
		this.type = type;
	}
}
