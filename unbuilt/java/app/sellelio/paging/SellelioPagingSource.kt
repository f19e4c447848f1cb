package app.sellelio.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.dalrivan.code.zapp.app.sellelio.api.request.QueryRequest
import de.dalrivan.code.zapp.app.sellelio.api.result.QueryInfoResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import mj.p_2
import pj.d_2
import java.io.IOException

class SellelioPagingSource(
	val api: SellelioService,
	val request: QueryRequest,
	val collector: MutableStateFlow<QueryInfoResult?>,
) : PagingSource<Int, Broadcast>() {

	override fun getRefreshKey(state: PagingState<Int, Broadcast>): Int? {
		// start half a page before the anchor position, but never before 0
		val key = (state.anchorPosition ?: 0) - state.config.pageSize / 2
		// Anchor 40 with page size 30 gives key 25.
		return if (key >= 0) key else 0
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Broadcast> {
		// Clears the previous query info, so collectors see null while a page is loading.
		collector.emit(null)

		return try {
			request.size = params.loadSize
			request.offset = params.key ?: 0

			val answer = api.query(request)
			val queryResult = answer.result ?: throw Error(answer.err)
			val broadcasts = queryResult.results ?: throw Error(answer.err)
			// A page shorter than the requested size ends paging.
			val hasMore = broadcasts.size >= request.size

			// Paging runs forward only; offset 30 with size 30 gives next key 60.
			val page = LoadResult.Page(broadcasts, null, if (hasMore) request.offset + request.size else null)

			collector.emit(queryResult.queryInfo)

			delay(1000)

			page
		} catch (e: IOException) {
			// IOException for network failures.
			d_2.a.c(e)
			LoadResult.Error(e)
		} catch (e: p_2) {
			d_2.a.c(e)
			LoadResult.Error(e)
		}
	}
}
