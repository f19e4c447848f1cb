/*
 * Wraps the Room database with hand-written SQL on PersistedMediathekShow: a bookmark lookup and
 * an insert-or-update of a show. Both run through performSuspending on the ShowDao's database.
 * Setting the bookmark is handed to FlagJob.
 */
package jobs

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.dalrivan.code.zapp.models.shows.SellelioShow
import de.dalrivan.code.zapp.persistence.Database

/**
 * The one holder of the app's database, handed to the view models and the show menu.
 */
class DatabaseHolder(@JvmField val database: Database) {

	/**
	 * Runs read-only, outside a transaction. No row, or a row whose bookmarked is 0, gives false.
	 * If several rows share the apiId, only the first is read.
	 */
	suspend fun isBookmarked(apiId: String): Boolean =
		performSuspending(database.showDao().db, true, false) { connection ->
			connection.prepare("SELECT bookmarked FROM PersistedMediathekShow WHERE apiId=?").use {
				it.bindText(1, apiId)
				it.step() && it.getLong(0) != 0L
			}
		}

	// Inserts the show, or updates the row with its apiId when one exists.
	suspend fun saveShow(show: SellelioShow) =
		performSuspending(database.showDao().db, false, true) { connection ->
			val exists = connection.prepare("SELECT 1 FROM PersistedMediathekShow WHERE apiId=?").use {
				it.bindText(1, show.apiId)
				it.step()
			}
			// The existence check and the write run in one transaction, so both see the same table
			// state.
			val sql = if (exists) {
				"UPDATE PersistedMediathekShow SET topic=?, title=?, description=?, channel=?, timestamp=?, size=?, duration=?, filmlisteTimestamp=?, websiteUrl=?, subtitleUrl=?, videoUrl=?, videoUrlLow=?, videoUrlHd=?, showUpdatedAt=? WHERE apiId=?"
			} else {
				"INSERT INTO PersistedMediathekShow (topic, title, description, channel, timestamp, size, duration, filmlisteTimestamp, websiteUrl, subtitleUrl, videoUrl, videoUrlLow, videoUrlHd, createdAt, apiId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
			}
			// Both statements list their fields in the same order, so one set of bindings fits
			// either. Slots 1 to 4 are texts and 5 to 8 the numbers and duration. Slots 9 to 13
			// are URLs (index + 9). Slot 14 is the current time in milliseconds, stored as
			// showUpdatedAt or createdAt, and slot 15 is the apiId.
			connection.prepare(sql).use {
				val texts = listOf(show.topic, show.title, show.description, show.channel)
				texts.forEachIndexed { index, text -> it.bindTextOrNull(index + 1, text) }
				it.bindLong(5, show.timestamp.toLong())
				it.bindLong(6, show.size)
				it.bindTextOrNull(7, show.duration)
				it.bindLong(8, show.filmlisteTimestamp.toLong())
				val urls = listOf(show.websiteUrl, show.subtitleUrl, show.videoUrl, show.videoUrlLow, show.videoUrlHd)
				urls.forEachIndexed { index, url -> it.bindTextOrNull(index + 9, url) }
				it.bindLong(14, System.currentTimeMillis())
				it.bindText(15, show.apiId)
				it.step()
			}
		}

	private fun SQLiteStatement.bindTextOrNull(index: Int, text: String?) =
		if (text == null) bindNull(index) else bindText(index, text)

	suspend fun setBookmarked(apiId: String, bookmarked: Boolean) = FlagJob(this, apiId, bookmarked).run()
}
