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

	companion object {
		fun open(menu: ShowContextMenu, view: View) {
			menu.fragment.viewLifecycleOwner.lifecycleScope.launch {
				val bookmarked = menu.databaseHolder.isBookmarked(menu.show.apiId)
				val popup = PopupMenu(view.context, view)
				popup.menu.add(if (bookmarked) R.string.menu_remove_bookmark else R.string.menu_add_bookmark)
				popup.setOnMenuItemClickListener {
					menu.fragment.lifecycleScope.launch { menu.databaseHolder.setBookmarked(menu.show.apiId, !bookmarked) }
					true
				}
				popup.show()
			}
		}
	}
}
