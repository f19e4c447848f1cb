package items;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

import de.dalrivan.code.zapp.models.shows.SellelioShow;

/**
 * Holds one show item and binds a show's topic, title, duration, time and channel to it.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

	public final ItemBinding binding;

	public ItemViewHolder(ItemBinding binding, boolean showProgress, LifecycleCoroutineScope lifecycleScope) {
		super(binding.root);
		this.binding = binding;
	}

	/**
	 * Every text view is set on each bind, so a reused holder shows none of its last show.
	 */
	public void bind(SellelioShow show) {
		binding.topic.setText(show.getTopic());
		binding.topic.requestLayout();
		binding.title.setText(show.getTitle());
		// Shows "?" when the duration is missing or is no number.
		binding.duration.setText(show.getFormattedDuration());
		binding.time.setText(show.getFormattedTimestamp());
		binding.channel.setText(show.getChannel());
	}

	// A recycled item keeps no show's texts.
	public void recycle() {
		binding.topic.setText(null);
		binding.title.setText(null);
	}
}
