/*
 * Holds a load-status item binding, passing its root view to the RecyclerView holder base and
 * keeping the binding for binding the text.
 */
package adapters;

import databinding.PersonalFragmentLoadStatusItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadStatusViewHolder extends RecyclerView.ViewHolder {

	public final PersonalFragmentLoadStatusItemBinding binding;

	public LoadStatusViewHolder(PersonalFragmentLoadStatusItemBinding binding) {
		super(binding.rootView);
		this.binding = binding;
	}
}
