package paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.Transactor
import androidx.room.paging.util.queryDatabase
import androidx.room.useReaderConnection
import kotlinx.coroutines.withContext

/**
 * Counts the rows of the source query, remembers the count and loads the requested page.
 */
internal suspend fun <Value : Any> PagingQuerySource<Value>.countAndLoad(params: LoadParams<Int>): LoadResult<Int, Value> {
  // Wrapping the query as a subquery makes the count apply the same filters and bindings.
  val countQuery = "SELECT COUNT(*) FROM ( " + query.sql + " )"
  val count = withContext(database.getCoroutineScope().coroutineContext) {
    database.useReaderConnection { connection ->
      connection.usePrepared(countQuery) { statement ->
        query.getBindingFunction().invoke(statement)
        // A query that returns no row counts as zero.
        if (statement.step()) statement.getInt(0) else 0
      }
    }
  }
  // Once stored, later loads reuse this count and skip counting.
  totalCount.set(count)
  return queryDatabase(params, query, count, converter)
}

/**
 * Runs the first load, including the row count, on a reader connection.
 */
internal suspend fun <Value : Any> PagingQuerySource<Value>.loadEmpty(params: LoadParams<Int>): LoadResult<Int, Value> =
  database.useReaderConnection { connection ->
    connection.withTransaction(Transactor.SQLiteTransactionType.DEFERRED) { countAndLoad(params) }
  }
