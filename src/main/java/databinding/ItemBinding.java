/*
 * Inflates the show item layout and looks up its five text views once, so a holder can set texts
 * without searching the view tree on every bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.dalrivan.code.zapp.R;

/**
 * View binding of the show item layout, item.xml.
 */
public final class ItemBinding {

	public final View root;
	public final TextView topic;
	public final TextView title;
	public final TextView duration;
	public final TextView time;
	public final TextView channel;

	private ItemBinding(View root) {
		this.root = root;
		this.topic = root.findViewById(R.id.topic);
		this.title = root.findViewById(R.id.title);
		this.duration = root.findViewById(R.id.duration);
		this.time = root.findViewById(R.id.time);
		this.channel = root.findViewById(R.id.channel);
	}

	public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		// attachToRoot is false: the parent only supplies layout parameters, and RecyclerView adds
		// the view itself.
		return new ItemBinding(inflater.inflate(R.layout.item, parent, false));
	}
}
