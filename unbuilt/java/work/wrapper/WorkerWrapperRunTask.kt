package work.wrapper

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import work.coroutine.Logger

/**
 * Suspend task of a [WorkerWrapper]: kind 0 runs the worker, any other kind runs it on the
 * worker context and hands the outcome to a database transaction.
 */
open class WorkerWrapperRunTask(
    private val workerWrapper: WorkerWrapper,
    private val kind: Int,
) {

    open suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> workerWrapper.runWorker()
            else -> {
                val result: RunResult = try {
                    withContext(workerWrapper.workerContext) {
                        // Runs this task as kind 0 inside workerContext. If the result is not a
                        // RunResult, the cast throws and the Throwable branch turns it into a
                        // failure.
                        WorkerWrapperRunTask(workerWrapper, 0).invoke()
                    } as RunResult
                } catch (e: WorkerStoppedException) {
                    StoppedResult(e.reason)
                } catch (e: CancellationException) {
                    FailedResult()
                } catch (e: Throwable) {
                    Logger.d().c(TAG, "Unexpected error in WorkerWrapper", e)
                    FailedResult()
                }
                // Every outcome, whichever branch produced it, is applied inside this database
                // call.
                workerWrapper.database.p { workerWrapper.applyResult(result) }
            }
        }
    }

}
