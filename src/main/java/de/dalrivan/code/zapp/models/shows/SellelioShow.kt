package de.dalrivan.code.zapp.models.shows

import android.text.format.DateUtils
import java.io.Serializable
import java.text.DateFormat
import java.util.Date

/**
 * A show of the media library, as the service answers it and as the database stores it.
 * timestamp is in seconds since 1970, duration in seconds.
 */
data class SellelioShow(
	val apiId: String,
	val topic: String,
	val title: String,
	val description: String?,
	val channel: String,
	val timestamp: Int,
	val size: Long,
	val duration: String?,
	val filmlisteTimestamp: Int,
	val websiteUrl: String?,
	val subtitleUrl: String?,
	val videoUrl: String,
	val videoUrlLow: String?,
	val videoUrlHd: String?,
) : Serializable {

	val formattedDuration: String
		get() = duration?.toLongOrNull()?.let { DateUtils.formatElapsedTime(it) } ?: "?"

	val formattedTimestamp: String
		get() = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(timestamp * 1000L))
}
