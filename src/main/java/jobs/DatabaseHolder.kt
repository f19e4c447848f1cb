package jobs

import androidx.room.util.performSuspending
import de.dalrivan.code.zapp.persistence.Database

/**
 * The one holder of the app's database, handed to the view models and the show menu.
 */
class DatabaseHolder(@JvmField val database: Database) {

	suspend fun isBookmarked(apiId: String): Boolean =
		performSuspending(database.showDao().db, true, false) { connection ->
			connection.prepare("SELECT bookmarked FROM PersistedMediathekShow WHERE apiId=?").use {
				it.bindText(1, apiId)
				it.step() && it.getLong(0) != 0L
			}
		}

	suspend fun setBookmarked(apiId: String, bookmarked: Boolean) = FlagJob(this, apiId, bookmarked).run()
}
