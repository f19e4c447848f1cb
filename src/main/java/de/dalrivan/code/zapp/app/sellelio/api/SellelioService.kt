package de.dalrivan.code.zapp.app.sellelio.api

import de.dalrivan.code.zapp.app.sellelio.api.request.QueryRequest
import de.dalrivan.code.zapp.app.sellelio.api.result.SellelioAnswer
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The media-library service: one query answers a page of shows.
 */
interface SellelioService {

	/**
	 * The request goes out as a JSON body, and Gson parses the answer.
	 */
	@POST("api/query")
	suspend fun query(@Body request: QueryRequest): SellelioAnswer
}
