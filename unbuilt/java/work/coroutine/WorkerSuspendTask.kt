package work.coroutine

import androidx.work.CoroutineWorker

/**
 * Suspend task on a [CoroutineWorker]: kind 0 calls [CoroutineWorker.e], any other kind [CoroutineWorker.d].
 */
open class WorkerSuspendTask(val worker: CoroutineWorker, private val kind: Int) {

    open suspend operator fun invoke(): Any? {
        // Any kind other than 0, including negative values, runs d().
        return when (kind) {
            0 -> worker.e()
            else -> worker.d()
        }
    }

}
