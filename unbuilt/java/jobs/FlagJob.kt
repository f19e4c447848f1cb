package jobs

import de.ShowBookmarkTask
import g8.x_2
import time.Timestamp

private class FlagJob(private val host: ShowRepository, private val text: String, private val enabled: Boolean) {
    suspend fun run() {
        // The timestamp is taken per run, so repeated runs record different times.
        val flow = Timestamp()
        x_2.Y(host.database.showDao().db, false, true, ShowBookmarkTask(enabled, flow, text))
    }
}
