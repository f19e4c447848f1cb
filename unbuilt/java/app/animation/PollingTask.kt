/*
 * Runs one of the owner's two tasks: variant 0 executes the primary task, and any other variant
 * awaits the secondary one.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope

class PollingTask(val owner: TaskHost, val variant: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.state
        when (variant) {
            0 -> state.primaryTask.execute()
            else -> state.secondaryTask.await()
        }
    }

}
