/*
 * Builds one scrolling list of three sections, downloads, continue watching and bookmarks, by
 * chaining nine adapters in a ConcatAdapter. Each section has an index of 0, 1 or 2. The same
 * index goes to its header's navigation action and to the observer that collects its flow from the
 * view model. A click on a show opens the detail screen, and a long click opens the show menu.
 */
package de.dalrivan.code.zapp.app.personal

import adapters.ContentAdapter
import adapters.LoadStatusAdapter
import adapters.PersonalHeaderAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.ShowContextMenu
import app.personal.PersonalListObserver
import app.personal.PersonalNavigationAction
import app.personal.PersonalViewModel
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.ZappApplication
import de.dalrivan.code.zapp.app.sellelio.ui.detail.SellelioDetailFragment
import de.dalrivan.code.zapp.models.shows.SellelioShow
import items.ItemListener
import kotlinx.coroutines.launch

/**
 * The personal page: downloads, continue watching and bookmarks, each a header, its shows and a
 * status row shown while it has none.
 */
class PersonalFragment : Fragment(), ItemListener {

	@JvmField val downloadsHeader = PersonalHeaderAdapter(R.string.personal_downloads, R.drawable.ic_download, PersonalNavigationAction(this, 0))
	@JvmField val continueWatchingHeader = PersonalHeaderAdapter(R.string.personal_continue_watching, R.drawable.ic_continue_watching, PersonalNavigationAction(this, 1))
	@JvmField val bookmarkHeader = PersonalHeaderAdapter(R.string.personal_bookmarks, R.drawable.ic_bookmark, PersonalNavigationAction(this, 2))
	@JvmField val downloadsStatus = LoadStatusAdapter(R.string.personal_no_downloads)
	@JvmField val continueWatchingStatus = LoadStatusAdapter(R.string.personal_no_continue_watching)
	@JvmField val bookmarkStatus = LoadStatusAdapter(R.string.personal_no_bookmarks)
	/**
	 * The content adapters get the fragment's lifecycleScope, not the view's. They are built with
	 * the fragment, so they outlive a view that is destroyed and rebuilt.
	 */
	@JvmField val downloadsAdapter = ContentAdapter(lifecycleScope, this)
	@JvmField val continueWatchingAdapter = ContentAdapter(lifecycleScope, this)
	@JvmField val bookmarkAdapter = ContentAdapter(lifecycleScope, this)

	/**
	 * Lazy, because requireContext fails before the fragment is attached. ViewModelProvider keeps
	 * one PersonalViewModel per fragment across configuration changes, so the factory runs only
	 * when none exists yet.
	 */
	private val viewModel by lazy {
		val databaseHolder = (requireContext().applicationContext as ZappApplication).databaseHolder
		ViewModelProvider(this, viewModelFactory { initializer { PersonalViewModel(databaseHolder) } })[PersonalViewModel::class.java]
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return RecyclerView(inflater.context).apply {
			layoutManager = LinearLayoutManager(context)
			// The order here is the display order: each header, then its shows, then its
			// empty-state row.
			adapter = ConcatAdapter(
				downloadsHeader, downloadsAdapter, downloadsStatus,
				continueWatchingHeader, continueWatchingAdapter, continueWatchingStatus,
				bookmarkHeader, bookmarkAdapter, bookmarkStatus,
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Each collection runs in the view's scope, so it ends when the view is destroyed and
		// starts again with the next onViewCreated.
		val scope = viewLifecycleOwner.lifecycleScope
		scope.launch { viewModel.downloads.collect(PersonalListObserver(this@PersonalFragment, 0)) }
		scope.launch { viewModel.continueWatching.collect(PersonalListObserver(this@PersonalFragment, 1)) }
		scope.launch { viewModel.bookmarks.collect(PersonalListObserver(this@PersonalFragment, 2)) }
	}

	override fun openDetail(show: SellelioShow) {
		SellelioDetailFragment.open(this, show)
	}

	override fun onShowClick(show: SellelioShow, view: View) {
		ShowContextMenu(this, show).open(view)
	}
}
