package jobs

import adapters.ContentAdapter
import de.dalrivan.code.zapp.models.shows.SellelioShow
import items.ItemViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Binds the show at the holder's position in the adapter's items (kind 10).
 */
class BindJob(
	private val holder: ItemViewHolder,
	private val adapter: ContentAdapter,
	continuation: Continuation<Unit>?,
	private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

	/**
	 * Reads the show at the holder's current position in the adapter's items, which must be an
	 * ArrayList of shows.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		@Suppress("UNCHECKED_CAST")
		holder.bind((adapter.items as ArrayList<SellelioShow>)[holder.bindingAdapterPosition])
	}
}
