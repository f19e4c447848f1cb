/*
 * Adapts a flow collector into one of four emit behaviours, chosen by kind and set by a matching
 * constructor: a running reduce, a fold, a drop-while filter, or forwarding into another context
 * without dispatching. The fields are untyped and emit casts them back according to kind, so
 * source, mapper and downstream must match the constructor that set kind. Accumulator and flag
 * state lives in Ref objects that the caller passes in, so it persists across emit calls.
 */
package app.flow

import app.dispatch.withContextUndispatched
import app.threading.threadContextElements
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class CollectorWrapper : FlowCollector<Any?> {
    val kind: Int
    val source: Any
    val downstream: Any
    val mapper: Any

    // Kind 3: emits into the collector inside the given context without dispatching
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 3
        source = context
        this.mapper = threadContextElements(context)
        // The collector is wrapped as a suspend lambda because the kind 3 branch hands downstream
        // to withContextUndispatched as a function, not as a collector.
        val emitRef: suspend (Any?) -> Unit = { collector.emit(it) }
        downstream = emitRef
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Running reduce: the first value is passed on as is, later ones are combined with the accumulator
                @Suppress("UNCHECKED_CAST")
                val accumulator = source as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // With addition as the operation and an accumulator starting at Sentinels.NULL,
                // inputs 1, 2, 3 emit 1, 3, 6.
                accumulator.element = if (current !== Sentinels.NULL) {
                    @Suppress("UNCHECKED_CAST")
                    (mapper as suspend (Any?, Any?) -> Any?)(current, value)
                } else {
                    value
                }
                @Suppress("UNCHECKED_CAST")
                (downstream as FlowCollector<Any?>).emit(accumulator.element)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val accumulator = source as Ref.ObjectRef<Any?>
                // Unlike kind 0, the operation runs on every value, including the first, starting
                // from whatever element the caller put in the accumulator.
                accumulator.element = (mapper as FoldOperation).invoke(accumulator.element, value)
                @Suppress("UNCHECKED_CAST")
                (downstream as FlowCollector<Any?>).emit(accumulator.element)
            }
            2 -> {
                // Values are dropped while the predicate holds; once it fails, everything is passed on
                val matched = source as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val next = downstream as FlowCollector<Any?>
                // Once matched is set it stays true and the predicate is never called again; with
                // a predicate of value < 3, inputs 1, 2, 5, 1 emit 5, 1.
                if (matched.element) {
                    next.emit(value)
                    return
                }
                if ((mapper as DropPredicate).invoke(value) as Boolean) return
                matched.element = true
                next.emit(value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                withContextUndispatched(source as CoroutineContext, value, mapper, downstream as suspend (Any?) -> Unit)
            }
        }
    }

    constructor(accumulator: Ref.ObjectRef<Any?>, operation: FoldOperation, collector: FlowCollector<Any?>) {
        kind = 1
        source = accumulator
        mapper = operation
        downstream = collector
    }

    constructor(accumulator: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, collector: FlowCollector<Any?>) {
        kind = 0
        source = accumulator
        mapper = operation
        downstream = collector
    }

    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: DropPredicate) {
        kind = 2
        source = matched
        downstream = collector
        mapper = predicate
    }
}
