package de.dalrivan.code.zapp.app.sellelio.api.result

/**
 * What the service tells of a query besides its shows: how many shows match it.
 */
data class QueryInfoResult(val totalResults: Int)
