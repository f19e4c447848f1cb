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
	public final boolean showProgress;
	public final LifecycleCoroutineScope lifecycleScope;

	public ItemViewHolder(ItemBinding binding, boolean showProgress, LifecycleCoroutineScope lifecycleScope) {
		super(binding.root);
		this.binding = binding;
		this.showProgress = showProgress;
		this.lifecycleScope = lifecycleScope;
	}

	public void bind(SellelioShow show) {
		binding.topic.setText(show.getTopic());
		binding.topic.requestLayout();
		binding.title.setText(show.getTitle());
		binding.duration.setText(show.getFormattedDuration());
		binding.time.setText(show.getFormattedTimestamp());
		binding.channel.setText(show.getChannel());
	}

	public void recycle() {
		binding.topic.setText(null);
		binding.title.setText(null);
	}
}
