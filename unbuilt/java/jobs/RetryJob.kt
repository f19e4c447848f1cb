/*
 * Runs a SellelioShowQuery built from attempts and a code chosen by kind, using x_2.Y on the show
 * DAO's database.
 */
package jobs

import de.SellelioShowQuery
import g8.x_2

private class RetryJob(private val host: ShowRepository, private val attempts: Int, private val kind: Int) {
    suspend fun run(): Any? =
        when (kind) {
            // Kind 0 passes the flags true, false and returns Y's result, while the other branches
            // return Unit.
            0 -> x_2.Y(host.database.showDao().db, true, false, SellelioShowQuery(attempts, 3))
            1 -> {
                x_2.Y(host.database.showDao().db, false, true, SellelioShowQuery(attempts, 4))
                Unit
            }
            else -> {
                x_2.Y(host.database.showDao().db, false, true, SellelioShowQuery(attempts, 5))
                Unit
            }
        }
}
