package de.dalrivan.code.zapp.app.sellelio.api.request

/**
 * A query of the media library: the text to look for in topic and title, whether shows of the
 * future count, and the page as offset and size.
 */
class QueryRequest {
	/**
	 * By default this asks for the first 30 shows, future ones included.
	 */
	var queryString: String = ""
	var future: Boolean = true
	var offset: Int = 0
	var size: Int = 30
}
