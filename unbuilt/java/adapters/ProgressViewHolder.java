/*
 * Keeps a progress binding and hands its root, cast to ConstraintLayout, to the p1_2 base.
 */
package adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ProgressBinding;

import f8.p1_2;

public final class ProgressViewHolder extends p1_2 {

	public final ProgressBinding binding;

	public ProgressViewHolder(ProgressBinding binding) {
		super((ConstraintLayout) binding.root);
		this.binding = binding;
	}
}
