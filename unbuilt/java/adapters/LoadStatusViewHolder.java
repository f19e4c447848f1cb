package adapters;

import databinding.PersonalFragmentLoadStatusItemBinding;

import f8.p1_2;

/**
 * Keeps the binding so the adapter can set text on binding.text.
 */
public final class LoadStatusViewHolder extends p1_2 {

	public final PersonalFragmentLoadStatusItemBinding binding;

	public LoadStatusViewHolder(PersonalFragmentLoadStatusItemBinding binding) {
		super(binding.rootView);
		this.binding = binding;
	}
}
