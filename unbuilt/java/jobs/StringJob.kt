/*
 * Runs a task on the text, chosen by kind, using x_2.Y on the show DAO's database.
 */
package jobs

import ag.k
import app.scroll.SuspendTask
import g8.x_2
import time.Timestamp

private class StringJob(private val host: ShowRepository, private val text: String, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            // Kind 0 sends a SuspendTask with a fresh Timestamp, and any other kind uses k(text,
            // 8).
            0 -> {
                val flow = Timestamp()
                x_2.Y(host.database.showDao().db, false, true, SuspendTask(4, text, flow))
            }
            else -> x_2.Y(host.database.showDao().db, false, true, k(text, 8))
        }
    }
}
