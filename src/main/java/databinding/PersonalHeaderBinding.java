/*
 * Wraps a header view that is already inflated and finds its title, icon and more button once.
 * Unlike ItemBinding it inflates nothing, so the caller supplies the view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.dalrivan.code.zapp.R;

/**
 * View binding of personal_fragment_header_item.xml.
 */
public final class PersonalHeaderBinding {

	public final View root;
	public final TextView title;
	public final ImageView icon;
	public final View more;

	private PersonalHeaderBinding(View root) {
		this.root = root;
		this.title = root.findViewById(R.id.title);
		this.icon = root.findViewById(R.id.icon);
		this.more = root.findViewById(R.id.more);
	}

	public static PersonalHeaderBinding bind(View view) {
		return new PersonalHeaderBinding(view);
	}
}
