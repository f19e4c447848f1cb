package databinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of personal_fragment_load_status_item.xml, whose root is its only view.
 */
public final class PersonalFragmentLoadStatusItemBinding {

	public final MaterialTextView rootView;
	public final MaterialTextView text;

	/**
	 * Takes the root and the text view separately; with the root as the only view, both name one
	 * view.
	 */
	public PersonalFragmentLoadStatusItemBinding(MaterialTextView rootView, MaterialTextView text) {
		this.rootView = rootView;
		this.text = text;
	}
}
