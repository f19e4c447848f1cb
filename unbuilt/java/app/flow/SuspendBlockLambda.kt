/*
 * Implements a two-argument suspend lambda as a hand-built state machine whose body is picked by
 * kind. Kind 0 takes a FlowCollector and runs the delegate through a ScopeBlock inside
 * coroutineScope; any other kind passes a CoroutineScope straight to the delegate. invoke never
 * runs the receiving instance itself: it creates a copy holding the argument in input and starts
 * that copy at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SuspendBlockLambda(
    val delegate: Function2<Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * 0 means not started and 1 means waiting on the suspended call; any other value reaches the
     * IllegalStateException branch.
     */
    var label = 0
    var input: Any? = null

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? = when (kind) {
        0 -> (create(p1 as FlowCollector<*>, p2) as SuspendBlockLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as CoroutineScope, p2) as SuspendBlockLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val block = SuspendBlockLambda(delegate, completion as Continuation<Any?>, kind)
        block.input = value
        return block as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // On the first run this holds the Result.success(Unit) passed by invoke;
                        // on resume it rethrows whatever the suspended call failed with.
                        result.getOrThrow()
                        val flowGate = input as FlowCollector<Any?>
                        val block = ScopeBlock(flowGate, delegate, null)
                        // label moves to 1 before the call starts, so a resume lands in the branch
                        // that only checks the result.
                        label = 1
                        // coroutineScope returns only after every child the block launched has
                        // finished.
                        val outcome = suspend { coroutineScope(block as suspend CoroutineScope.() -> Unit) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return outcome
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = input as CoroutineScope
                        label = 1
                        val x = delegate(value, this)
                        if (x === COROUTINE_SUSPENDED) return x
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
        return Unit
    }
}
