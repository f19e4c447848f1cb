/*
 * Passes from, to, limit and a fresh Timestamp to a ShowRangeTask, and runs it with x_2.Y on the
 * show DAO's database.
 */
package jobs

import g8.x_2
import store.ShowRangeTask
import time.Timestamp

private class RangeJob(private val host: ShowRepository, private val limit: Int, private val from: Long, private val to: Long) {
    suspend fun run() {
        val flow = Timestamp()
        x_2.Y(host.database.showDao().db, false, true, ShowRangeTask(from, to, flow, limit))
    }
}
