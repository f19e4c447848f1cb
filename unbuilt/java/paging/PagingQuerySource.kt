/*
 * Wraps a Room limit-offset paging source so that only the first load counts the query's rows,
 * inside a deferred read transaction, and later loads reuse the stored count. A job launched at
 * construction invalidates the source when observed tables change, and it is cancelled once the
 * source is invalidated. After each later page the invalidation tracker is refreshed, and the page
 * is replaced by an invalid result if the source became invalid.
 */
package paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.paging.util.queryDatabase
import androidx.sqlite.SQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PagingQuerySource<Value : Any>(
  val queries: Array<String>,
  val source: LimitOffsetPagingSource<Value>,
  val converter: suspend (SQLiteStatement, Int) -> List<Value>,
) {
  val database: RoomDatabase = source.db

  val query: RoomRawQuery = source.sourceQuery

  // -1 until the first load has counted the rows
  val totalCount: AtomicInteger = AtomicInteger(-1)

  val initialized: AtomicBoolean = AtomicBoolean(false)

  val initialJob: Job = database.getCoroutineScope().launch { initialize() }

  init {
    // Stops table observation once this source is invalid.
    source.registerInvalidatedCallback { initialJob.cancel() }
  }

  suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
    try {
      val count = totalCount.get()
      // The count stays -1 until a first load counts the rows; later loads skip counting.
      if (count == -1) {
        val result = loadEmpty(params)
        initialized.compareAndSet(false, true)
        return result
      }
      return loadPage(params, count)
    } catch (e: Exception) {
      // Failures are returned as an error result instead of being thrown.
      return LoadResult.Error(e)
    }
  }

  suspend fun loadPage(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Value> {
    val page = queryDatabase(params, query, itemCount, converter)
    withContext(database.getCoroutineScope().coroutineContext) { initializeIfNeeded() }
    // The page is discarded if the source was invalidated during this load; the shared EMPTY
    // carries no data, so the cast is unchecked.
    @Suppress("UNCHECKED_CAST")
    return if (source.invalid) EMPTY as LoadResult<Int, Value> else page
  }

  companion object {
    val EMPTY: LoadResult.Invalid<Any, Any> = LoadResult.Invalid()
  }
}
