/*
 * Turns the current search text into a paged flow of shows. Each new text builds a fresh request
 * and Pager. Each Pager's paging source gets the service, that request and the shared queryInfo
 * state.
 */
package de.dalrivan.code.zapp.app.sellelio.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.sellelio.paging.SellelioPagingSource
import de.dalrivan.code.zapp.app.sellelio.api.SellelioService
import de.dalrivan.code.zapp.app.sellelio.api.request.QueryRequest
import de.dalrivan.code.zapp.app.sellelio.api.result.QueryInfoResult
import de.dalrivan.code.zapp.models.shows.SellelioShow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Pages the shows that match the current query, 30 at a time.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SellelioListViewModel(private val service: SellelioService) : ViewModel() {

	private val query = MutableStateFlow("")
	private val queryInfo = MutableStateFlow<QueryInfoResult?>(null)

	/**
	 * flatMapLatest drops the old pager when the text changes: typing "a" then "ab" cancels the
	 * paging for "a". MutableStateFlow ignores equal values, so setting the same text again does
	 * not reload.
	 */
	val sellelioListState: Flow<PagingData<SellelioShow>> = query.flatMapLatest { text ->
		val request = QueryRequest().apply {
			size = 30
			future = false
			queryString = text
		}
		// Without placeholders, the adapter's itemCount counts only loaded shows, and the list
		// fragment's empty-view check depends on that.
		Pager(PagingConfig(pageSize = 30, initialLoadSize = 30, enablePlaceholders = false)) {
			SellelioPagingSource(service, request, queryInfo)
		}.flow
	}.cachedIn(viewModelScope)

	fun setQuery(text: String) {
		query.value = text
	}
}
