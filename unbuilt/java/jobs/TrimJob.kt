/*
 * Runs a task on the text, chosen by kind, using x_2.Y on the query DAO's database.
 */
package jobs

import ag.k
import app.scroll.SuspendTask
import entity.QueryEntry
import g8.x_2
import time.Timestamp

private class TrimJob(private val kind: Int, private val owner: QueryRepository, private val text: String) {
    suspend fun run() {
        when (kind) {
            0 -> x_2.Y(owner.database.queryDao().db, false, true, k(text, 15))
            else -> if (text.trim() != "") {
                val dao = owner.database.queryDao()
                x_2.Y(dao.db, false, true, SuspendTask(5, dao, arrayOf(QueryEntry(text.trim(), Timestamp()))))
            }
        }
    }
}
