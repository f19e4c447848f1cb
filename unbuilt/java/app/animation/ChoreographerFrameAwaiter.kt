/*
 * Suspends a coroutine until the next frame and passes the onFrame callback along, acting as the
 * frame-clock element of a coroutine context. The private type code is set only by the
 * constructors and picks one of three strategies. Type 0 posts to an Android Choreographer,
 * batching through a shared dispatcher when the dispatcher owns the same choreographer. Type 1
 * registers a request with a frame scheduler. Type 2 waits on a gate and then delegates to another
 * awaiter of this class. Each suspendCancellableCoroutine here installs a cancellation handler, so
 * a cancelled waiter can be taken off whatever queue holds it.
 */
package app.animation

import android.view.Choreographer
import app.builder.AwaiterRegistry
import app.flow.Gate
import app.runtime.FrameClock
import app.runtime.FrameRequest
import app.runtime.FrameScheduler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import pagecache.AwaiterCanceller
import pagecache.HandleCanceller

class ChoreographerFrameAwaiter private constructor(val type: Int, val frameReceiver: Any?, val state: Any?) : CoroutineContext.Element {
    constructor(frameReceiver: Choreographer, state: UiFrameDispatcher) : this(0, frameReceiver, state)
    /**
     * Each scheduler-backed instance gets its own empty registry.
     */
    constructor(frameReceiver: FrameScheduler) : this(1, frameReceiver, AwaiterRegistry(0))
    constructor(frameReceiver: ChoreographerFrameAwaiter) : this(2, frameReceiver, Gate(8))

    /**
     * Using FrameClock.Key means this element fills the frame-clock slot of a coroutine context
     * and replaces any other element with that key.
     */
    override val key: CoroutineContext.Key<*>
        get() = FrameClock.Key

    suspend fun awaitFrame(onFrame: (Long) -> Any?): Any? = when (type) {
        0 -> suspendCancellableCoroutine<Any?> { continuation ->
            val dispatcher: UiFrameDispatcher = (state as UiFrameDispatcher)
            val frameCallback = ResumingFrameCallback(continuation, this, onFrame)
            if (dispatcher.choreographer == frameReceiver) {
                // same choreographer: queue on the dispatcher's shared frame callback
                synchronized(dispatcher.lock) {
                    dispatcher.frameCallbacks.add(frameCallback)
                    // While frameScheduled is set, later waiters only join frameCallbacks, so one
                    // posted dispatcher callback serves all of them.
                    if (!dispatcher.frameScheduled) {
                        dispatcher.frameScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                    }
                }
                continuation.invokeOnCancellation(CallbackCanceller(2, dispatcher, frameCallback))
            } else {
                (frameReceiver as Choreographer).postFrameCallback(frameCallback)
                continuation.invokeOnCancellation(CallbackCanceller(3, this, frameCallback))
            }
        }
        1 -> suspendCancellableCoroutine<Any?> { continuation ->
            val registry: AwaiterRegistry = (state as AwaiterRegistry)
            val request = FrameRequest()
            request.continuation = continuation
            request.onFrame = onFrame
            val handle = registry.register(request, (frameReceiver as FrameScheduler))
            continuation.invokeOnCancellation(HandleCanceller(3, handle))
        }
        else -> {
            // wait until the gate is open, then delegate to the wrapped awaiter
            val gate: Gate = (state as Gate)
            val isOpen = synchronized(gate.lock)
            {
                gate.isOpen
            }
            // An open gate skips suspension entirely; otherwise the continuation waits in
            // gate.awaiters until something resumes it.
            if (!isOpen) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    synchronized(gate.lock)
                    {
                        (gate.awaiters as ArrayList<Any?>).add(continuation)
                    }
                    continuation.invokeOnCancellation(AwaiterCanceller(2, gate, continuation))
                }
            }
            (frameReceiver as ChoreographerFrameAwaiter).awaitFrame(onFrame)
        }

    }
}
