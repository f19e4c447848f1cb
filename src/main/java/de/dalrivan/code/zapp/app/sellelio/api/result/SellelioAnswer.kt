package de.dalrivan.code.zapp.app.sellelio.api.result

import de.dalrivan.code.zapp.models.shows.SellelioShow

/**
 * The service's answer: a result, or an error message.
 */
class SellelioAnswer(val result: QueryResult?, val err: String?)

/**
 * Both fields are nullable, so an answer may lack its shows or their count.
 */
class QueryResult(val results: List<SellelioShow>?, val queryInfo: QueryInfoResult?)
