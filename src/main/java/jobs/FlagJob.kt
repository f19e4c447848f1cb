/*
 * Stores one show's bookmark flag through performSuspending on the show DAO's database.
 */
package jobs

import de.ShowBookmarkTask
import androidx.room.util.performSuspending
import org.joda.time.DateTime

internal class FlagJob(private val host: DatabaseHolder, private val apiId: String, private val bookmarked: Boolean) {
    suspend fun run() {
        // The timestamp is taken when run is called, not when the job is built.
        val bookmarkedAt = DateTime()
        performSuspending(host.database.showDao().db, false, true, ShowBookmarkTask(bookmarked, bookmarkedAt, apiId))
    }
}
