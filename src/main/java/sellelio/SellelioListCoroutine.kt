package sellelio

import de.dalrivan.code.zapp.app.sellelio.ui.list.SellelioListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * Passes every list state of the view model on to the fragment.
 */
internal suspend fun SellelioListFragment.collectListState() {
  // collectLatest cancels the handler still running for an older state once a newer one arrives.
  viewModel.sellelioListState.collectLatest { state -> onListState(state) }
}

/**
 * Like [collectListState], but skips the state that is current when collecting starts.
 */
internal suspend fun SellelioListFragment.collectListPages() {
  // drop(1) discards only the first emission, so the handler sees later states only.
  viewModel.sellelioListState.drop(1).collectLatest { page -> onListPage(page) }
}

/**
 * Passes changes of the adapter's load states on to the fragment, skipping repeated values.
 */
internal suspend fun SellelioListFragment.collectRefreshStates() {
  // Only the refresh part is compared, so other load-state changes do not reach the fragment.
  adapter.loadStateFlow.map { it.refresh }.distinctUntilChanged().collectLatest { state -> onRefreshState(state) }
}
