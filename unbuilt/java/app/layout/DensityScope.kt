/*
 * Lends a layout node's density conversions to a suspending block and acts as the continuation
 * that ends it. awaitModeChange parks the caller in pendingContinuation. withTimeoutBlock starts a
 * DelayedEmitter on the node's scope, which fails that continuation after the time has passed.
 * resumeWith deregisters the scope from the node and then resumes the waiting caller.
 */
package app.layout

import app.node.requireHost
import app.ui.LayoutCoordinates
import app.unit.Density
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException

class DensityScope(
    val node: LayoutNode,
    val resultContinuation: CancellableContinuation<Unit>
) : Density, Continuation<Unit> {

    override val context: CoroutineContext = EmptyCoroutineContext
    override val density: Float get() = delegate.density
    override fun toPx(dp: Float): Float = delegate.density * dp
    override fun roundToPx(dp: Float): Int = delegate.roundToPx(dp)
    override fun toDp(px: Float): Float = px / delegate.density
    override fun fontScale(): Float = delegate.fontScale()
    override fun toSp(px: Float): Long = delegate.toSp(px)
    override fun dpToSp(dp: Float): Long = delegate.dpToSp(dp)
    override fun toPx(sp: Long): Float = delegate.toPx(sp)
    override fun toDp(sp: Long): Float = delegate.toDp(sp)
    override fun localToRoot(size: Long): Long = delegate.localToRoot(size)
    override fun toDpSize(size: Long): Long = delegate.toDpSize(size)

    var pendingContinuation: CancellableContinuation<Any?>? = null
    var layoutMode: LayoutMode = LayoutMode.Main

    val delegate: LayoutNode = node

    suspend fun awaitModeChange(mode: LayoutMode): Any? {
        return suspendCancellableCoroutine<Any?> { cont ->
            layoutMode = mode
            pendingContinuation = cont
        }
    }

    // Half of the amount by which the minimum size exceeds the node size, two floats packed into a Long
    val centerOffset: Long
        get() {
            val myCoords = node.localToRoot(requireHost(node).nodeCoordinates.size)
            val mySize = node.size
            // The high 32 bits hold x as float bits, while the node size halves are read as ints;
            // for example, 100f against a width of 60 gives 20f, and a larger width clamps to 0.
            val xCenter = maxOf(0.0f, Float.fromBits((myCoords shr 32).toInt()) - (mySize shr 32).toInt()) / 2.0f
            val yCenter = maxOf(0.0f, Float.fromBits((myCoords and 0xffffffffL).toInt()) - (mySize and 0xffffffffL).toInt()) / 2.0f
            return (xCenter.toRawBits().toLong() shl 32) or (yCenter.toRawBits().toLong() and 0xffffffffL)
        }

    val nodeCoordinates: LayoutCoordinates
        get() = requireHost(node).nodeCoordinates

    suspend fun withTimeoutBlock(timeMillis: Long, block: suspend DensityScope.() -> Any?): Any? {
        // A non-positive time fails any pending waiter at once, before the block runs.
        if (timeMillis <= 0L) {
            pendingContinuation?.resumeWithException(AwaitTimeoutException(timeMillis))
        }
        val job = node.coroutineScope.launch(block = DelayedEmitter(timeMillis, this))
        try {
            return this.block()
        } finally {
            // Cancelling in finally stops the timer whether the block returns or throws, so it
            // cannot fail a later waiter.
            job.cancel(TimeoutCancelledException)
        }
    }

    suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend DensityScope.() -> Any?): Any? {
        // Only the timeout becomes null; other exceptions still propagate.
        return try { withTimeoutBlock(timeMillis, block) } catch (e: AwaitTimeoutException) { null }
    }

    override fun resumeWith(result: Result<Unit>) {
        val sn = node
        // Removal happens under the node's lock and before resuming, so the node no longer lists
        // this scope when the caller continues.
        synchronized(sn.lock) {
            sn.scopes.remove(this@DensityScope)
        }
        resultContinuation.resumeWith(result)
    }
}
