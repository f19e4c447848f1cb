package views;

import android.view.View;

/**
 * View binding of a layout whose root is its only view.
 */
public final class SingleViewBinding {

	public final int kind;
	/**
	 * The root view, which ChipViewHolder passes on as its itemView.
	 */
	public final View view;

	public SingleViewBinding(int kind, View view) {
		this.kind = kind;
		this.view = view;
	}
}
