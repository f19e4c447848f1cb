/*
 * Shows the live result of one database query in a flat list. The query kind comes from the
 * "query" argument. Room runs the query again whenever PersistedMediathekShow changes, and each
 * result replaces the adapter's items.
 */
package de.dalrivan.code.zapp.app.personal

import adapters.ContentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.coroutines.createFlow
import app.menu.ShowContextMenu
import de.dalrivan.code.zapp.app.ZappApplication
import de.dalrivan.code.zapp.app.sellelio.ui.detail.SellelioDetailFragment
import de.dalrivan.code.zapp.models.shows.SellelioShow
import items.ItemListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import queries.QueryCallable

/**
 * Lists every show of one kind, chosen by the argument query: a [QueryCallable] kind with no limit.
 */
class ShowListFragment : Fragment(), ItemListener {

	/**
	 * Created with the fragment, so it outlives a rebuilt view; each onCreateView attaches it to
	 * the new RecyclerView.
	 */
	private val adapter = ContentAdapter(lifecycleScope, this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return RecyclerView(inflater.context).also {
			it.layoutManager = LinearLayoutManager(inflater.context)
			it.adapter = adapter
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val database = (requireContext().applicationContext as ZappApplication).databaseHolder.database
		// requireArguments throws if the fragment was opened without arguments, and a missing
		// "query" key reads as 0.
		val query = QueryCallable(requireArguments().getInt("query"), -1)
		// flowOn moves the query work to the IO dispatcher. Collection below stays on the main
		// thread, where the adapter may be changed.
		val shows = createFlow(database, false, arrayOf("PersistedMediathekShow"), query).flowOn(Dispatchers.IO)
		viewLifecycleOwner.lifecycleScope.launch { shows.collect { adapter.replaceItems(it) } }
	}

	override fun openDetail(show: SellelioShow) {
		SellelioDetailFragment.open(this, show)
	}

	override fun onShowClick(show: SellelioShow, view: View) {
		ShowContextMenu(this, show).open(view)
	}
}
