/*
 * Runs one collection of a flow for an owner chosen by kind. Kind 0 treats the owner as a
 * collector and feeds it a running reduce over a fresh accumulator. Any other kind collects for a
 * ProducerChannel owner with collectLatest.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class FlowCollectJob(val flow: Flow<Any?>, val block: suspend (Any?, Any?) -> Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(owner: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = owner as FlowCollector<Any?>
                val accumulator = Ref.ObjectRef<Any?>()
                accumulator.element = Sentinels.NULL
                val holder = CollectorWrapper(accumulator, block, collector)
                flow.collect(holder)
            }
            else -> {
                val scope = owner as ProducerChannel
                val collector = ScopeCollector(scope)
                // collectLatest cancels a block that is still running when a newer value arrives.
                flow.collectLatest { value -> block(collector, value) }
            }
        }
    }
}
