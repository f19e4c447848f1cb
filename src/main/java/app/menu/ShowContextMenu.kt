/*
 * Opens a one-item popup for a show. The item's label comes from the show's bookmark flag, read
 * from the app's shared DatabaseHolder. Choosing the item writes the opposite flag.
 */
package app.menu

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.ZappApplication
import de.dalrivan.code.zapp.models.shows.SellelioShow
import kotlinx.coroutines.launch

/**
 * The menu of a show: its one item bookmarks the show, or removes its bookmark.
 */
class ShowContextMenu(private val fragment: Fragment, private val show: SellelioShow) {

	private val databaseHolder
		get() = (fragment.requireContext().applicationContext as ZappApplication).databaseHolder

	fun open(view: View) {
		fragment.viewLifecycleOwner.lifecycleScope.launch {
			// The flag is read once, before the popup is built, so the label and the value written
			// agree: false shows the add label and writes true.
			val bookmarked = databaseHolder.isBookmarked(show.apiId)
			val popup = PopupMenu(view.context, view)
			popup.menu.add(if (bookmarked) R.string.menu_remove_bookmark else R.string.menu_add_bookmark)
			popup.setOnMenuItemClickListener {
				fragment.lifecycleScope.launch { databaseHolder.setBookmarked(show.apiId, !bookmarked) }
				true
			}
			popup.show()
		}
	}
}
