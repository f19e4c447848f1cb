/*
 * Loads show pages for the Paging library, using item offsets as keys, and reports each page's
 * query info through a shared state flow. Each load clears the flow to null first and fills it
 * only on success, so it stays null while loading and after a failure.
 */
package app.sellelio.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.dalrivan.code.zapp.app.sellelio.api.SellelioService
import de.dalrivan.code.zapp.app.sellelio.api.request.QueryRequest
import de.dalrivan.code.zapp.app.sellelio.api.result.QueryInfoResult
import de.dalrivan.code.zapp.models.shows.SellelioShow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class SellelioPagingSource(
	val api: SellelioService,
	val request: QueryRequest,
	val collector: MutableStateFlow<QueryInfoResult?>,
) : PagingSource<Int, SellelioShow>() {

	override fun getRefreshKey(state: PagingState<Int, SellelioShow>): Int? {
		// start half a page before the anchor position, but never before 0
		val key = (state.anchorPosition ?: 0) - state.config.pageSize / 2
		// Anchor 30 with page size 20 gives 20, while anchor 5 gives -5, which is clamped to 0.
		return if (key >= 0) key else 0
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SellelioShow> {
		collector.emit(null)

		return try {
			request.size = params.loadSize
			request.offset = params.key ?: 0

			val answer = api.query(request)
			val queryResult = answer.result ?: throw IOException(answer.err)
			val broadcasts = queryResult.results ?: throw IOException(answer.err)
			// A full page means more may follow: offset 40, size 20 and 20 results give next key
			// 60, while 12 results end paging.
			val hasMore = broadcasts.size >= request.size

			val page = LoadResult.Page(broadcasts, null, if (hasMore) request.offset + request.size else null)

			collector.emit(queryResult.queryInfo)

			delay(1000)

			page
		} catch (e: IOException) {
			// IOException for network failures and for an answer with no results.
			Timber.e(e)
			LoadResult.Error(e)
		} catch (e: HttpException) {
			Timber.e(e)
			LoadResult.Error(e)
		}
	}
}
