/*
 * Binds paged shows to show items and passes clicks to the listener. Listeners are set once per
 * holder and look up the show when clicked, so a recycled holder reports the show it currently
 * displays.
 */
package de.dalrivan.code.zapp.app.sellelio.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import databinding.ItemBinding
import de.dalrivan.code.zapp.models.shows.SellelioShow
import items.ItemListener
import items.ItemViewHolder

/**
 * Pages of shows as show items; a click or long click hands the show to the [listener].
 */
class SellelioShowAdapter(
	private val lifecycleScope: LifecycleCoroutineScope,
	private val listener: ItemListener,
) : PagingDataAdapter<SellelioShow, ItemViewHolder>(SameApiId) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val holder = ItemViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent), false, lifecycleScope)
		// getItem can return null, and ?.let then skips the click.
		holder.binding.root.setOnClickListener { getItem(holder.bindingAdapterPosition)?.let(listener::openDetail) }
		holder.binding.root.setOnLongClickListener { view ->
			getItem(holder.bindingAdapterPosition)?.let { listener.onShowClick(it, view) }
			// Returning true consumes the long click, so no normal click follows it.
			true
		}
		return holder
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		getItem(position)?.let(holder::bind)
	}

	private object SameApiId : DiffUtil.ItemCallback<SellelioShow>() {
		/**
		 * The same apiId means the same row. Contents compare all constructor fields, so a changed
		 * title, for example, rebinds that row in place.
		 */
		override fun areItemsTheSame(oldItem: SellelioShow, newItem: SellelioShow) = oldItem.apiId == newItem.apiId

		override fun areContentsTheSame(oldItem: SellelioShow, newItem: SellelioShow) = oldItem == newItem
	}
}
