/*
 * Shows a paged, searchable list of media-library shows. Typed text goes to the view model as the
 * query, and pages come back as PagingData for the adapter. Load states drive the refresh spinner,
 * an error line and an empty-results view. Opening a show, or its menu, first stores the show in
 * the local database.
 */
package de.dalrivan.code.zapp.app.sellelio.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.menu.ShowContextMenu
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.ZappApplication
import de.dalrivan.code.zapp.app.sellelio.ui.detail.SellelioDetailFragment
import de.dalrivan.code.zapp.models.shows.SellelioShow
import items.ItemListener
import java.net.UnknownServiceException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.launch
import sellelio.collectRefreshStates
import sellelio.collectListPages
import sellelio.collectListState

/**
 * The media library: pages of shows that match the query typed above the list.
 */
class SellelioListFragment : Fragment(), ItemListener {

	private val application
		get() = requireContext().applicationContext as ZappApplication

	/**
	 * Lazy, so the application is read only after the fragment is attached. The factory runs only
	 * when this fragment has no view model yet, so the list survives configuration changes.
	 */
	val viewModel by lazy {
		val service = application.sellelioService
		ViewModelProvider(this, viewModelFactory { initializer { SellelioListViewModel(service) } })[SellelioListViewModel::class.java]
	}

	val adapter = SellelioShowAdapter(lifecycleScope, this)

	/**
	 * Set in onCreateView; reading any of them before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var refreshLayout: SwipeRefreshLayout
	private lateinit var list: RecyclerView
	private lateinit var statusView: TextView
	private lateinit var noResults: View

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.sellelio_list_fragment, container, false)
		refreshLayout = ViewCompat.requireViewById(view, R.id.refresh_layout)
		list = ViewCompat.requireViewById(view, R.id.list)
		statusView = ViewCompat.requireViewById(view, R.id.status)
		noResults = ViewCompat.requireViewById(view, R.id.no_results)
		list.adapter = adapter
		// A pull to refresh reloads the current query's pages through the adapter.
		refreshLayout.setOnRefreshListener { adapter.refresh() }
		// Each edit sends the whole text, and the view model starts a new pager for every new
		// value.
		ViewCompat.requireViewById<EditText>(view, R.id.search).doAfterTextChanged { viewModel.setQuery(it.toString()) }
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// All three collections run in the view's scope and stop when the view is destroyed.
		val scope = viewLifecycleOwner.lifecycleScope
		scope.launch { collectListState() }
		scope.launch { collectListPages() }
		scope.launch { collectRefreshStates() }
	}

	suspend fun onListState(state: PagingData<SellelioShow>) {
		adapter.submitData(state)
	}

	// A new query starts its list at the top.
	fun onListPage(page: PagingData<SellelioShow>) {
		list.scrollToPosition(0)
	}

	fun onRefreshState(loadState: LoadState) {
		refreshLayout.isRefreshing = loadState is LoadState.Loading
		statusView.isVisible = loadState is LoadState.Error
		// The empty view needs both zero items and a finished load, so an empty list that is still
		// loading or has failed does not show it.
		noResults.isVisible = adapter.itemCount == 0 && loadState is LoadState.NotLoading
		if (loadState is LoadState.Error) {
			val error = loadState.error
			// A failed TLS handshake or an UnknownServiceException shows the SSL message. Any
			// other error, such as a timeout, shows the general message.
			statusView.setText(
				if (error is SSLHandshakeException || error is UnknownServiceException) R.string.error_sellelio_ssl_error
				else R.string.error_sellelio_info_not_available
			)
		}
	}

	// An opened show is stored, so that it can be bookmarked and reach the personal page.
	override fun openDetail(show: SellelioShow) {
		// Saving and navigating run in order in one coroutine, so the detail screen opens only
		// after the show is stored. The coroutine is cancelled along with the view.
		viewLifecycleOwner.lifecycleScope.launch {
			application.databaseHolder.saveShow(show)
			SellelioDetailFragment.open(this@SellelioListFragment, show)
		}
	}

	override fun onShowClick(show: SellelioShow, view: View) {
		// The show is saved before the menu is built, so the menu's bookmark lookup finds the
		// show's stored row.
		viewLifecycleOwner.lifecycleScope.launch {
			application.databaseHolder.saveShow(show)
			ShowContextMenu(this@SellelioListFragment, show).open(view)
		}
	}
}
