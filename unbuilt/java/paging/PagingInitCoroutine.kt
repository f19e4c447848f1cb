package paging

/**
 * Invalidates the paging source whenever one of the observed tables changes.
 */
internal suspend fun PagingQuerySource<*>.initialize() {
  // emitInitialState = false keeps the source from being invalidated as soon as collecting starts.
  database.invalidationTracker.createFlow(*queries, emitInitialState = false).collect { source.invalidate() }
}

/**
 * Brings the invalidation tracker up to date and invalidates the paging source
 * if one of the observed tables has changed.
 */
internal suspend fun PagingQuerySource<*>.initializeIfNeeded() {
  // Invalidates only when a table changed.
  if (database.invalidationTracker.refreshInvalidation(*queries)) {
    source.invalidate()
  }
}
