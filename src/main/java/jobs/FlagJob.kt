package jobs

import de.ShowBookmarkTask
import androidx.room.util.performSuspending
import org.joda.time.DateTime

internal class FlagJob(private val host: DatabaseHolder, private val text: String, private val enabled: Boolean) {
    suspend fun run() {
        // The timestamp is taken per run, so repeated runs record different times.
        val flow = DateTime()
        performSuspending(host.database.showDao().db, false, true, ShowBookmarkTask(enabled, flow, text))
    }
}
