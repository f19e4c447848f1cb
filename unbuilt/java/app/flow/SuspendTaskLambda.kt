/*
 * Implements a one-argument suspend lambda over two captured objects, with kind choosing one of
 * four bodies. Those bodies swap a handle in a PropertyHandler and collect its action, save a
 * show's EventTracker through the repository, emit a held value to a collector, or hand a block to
 * an entry's r call. invoke builds a fresh instance with the same captures for each call. Every
 * body follows the same label scheme: 0 starts the work and 1 only checks the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import de.dalrivan.code.zapp.models.shows.SellelioShow
import entities.EventTracker
import entities.JobState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import persistence.LoadAction
import persistence.MediaLoader
import queries.JobKey

class SuspendTaskLambda : SuspendLambda, Function1<Continuation<Any?>, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?
    var label = 0

    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(1, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Continuation<Any?>): Any? = when (kind) {
        0 -> SuspendTaskLambda(first as PropertyHandler, second as PropertyUpdate, p1, 0).invokeSuspend(Result.success(Unit))
        1 -> SuspendTaskLambda(first as MediaLoader, second as SellelioShow, p1, 1).invokeSuspend(Result.success(Unit))
        2 -> SuspendTaskLambda(first as FlowCollector<*>, second as Ref.ObjectRef<*>, p1, 2).invokeSuspend(Result.success(Unit))
        else -> SuspendTaskLambda(first as g8.v_2, second as Function1<*, *>, p1, 3).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val update = second as PropertyUpdate
                val props = first as PropertyHandler
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handle = update.handle
                        val current = props.current
                        // props.current is replaced before collection starts, so anything reading
                        // it during collection sees the new handle.
                        props.current = handle
                        // replay what was requested on the previous handle
                        if (current is Flags) {
                            // start is replayed before stop, and a previous value that is not
                            // Flags replays nothing.
                            if (current.started) handle.start()
                            if (current.stopped) handle.stop()
                        }
                        val task = update.action
                        // Each value of update.action is passed to a Block built with kind 3 and
                        // both captured objects; this lambda stays suspended until collection
                        // completes.
                        val callback = Block(3, props, update)
                        label = 1
                        val outcome = suspend { task.collect(callback) }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return outcome
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val mediaEvents = first as MediaLoader
                        val eventStore = mediaEvents.repository
                        val show = second as SellelioShow
                        // label is set before the lookup so that a suspension inside Y resumes
                        // into the result-only branch and the lookup is not repeated.
                        label = 1
                        val apiId = show.apiId
                        // Looks up the stored tracker by the show's apiId under a JobKey whose
                        // second argument is 2.
                        val action = g8.x_2.W(eventStore, true, false, JobKey(apiId, 2)) as EventTracker?
                        // updates the stored entry or stores a new one
                        val track = if (action == null) {
                            val data = EventTracker(0, ii.a_2(), ii.a_2(), 0, null, null, JobState.NONE, 0, false, null, null, 0L, 0L, show)
                            data.update(show)
                            val job = arrayOf(data)
                            g8.x_2.Y(this, eventStore, false, true, LoadAction(mediaEvents, job, 1))
                        } else {
                            action.update(show)
                            val job = arrayOf(action)
                            g8.x_2.Y(this, eventStore, false, true, LoadAction(mediaEvents, job, 0))
                        }
                        if (track === COROUTINE_SUSPENDED) return track
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                val event = second as Ref.ObjectRef<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = first as FlowCollector<Any?>
                        // NULL is the marker EventDispatcher kind 6 sends in place of null, so it
                        // is turned back into null before emitting.
                        val value = if (event.element == NULL) null else event.element
                        label = 1
                        val update = suspend { controller.emit(value) }.startCoroutineUninterceptedOrReturn(this)
                        if (update === COROUTINE_SUSPENDED) return update
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The held element is cleared once emit returns, on both the direct and the
                // resumed path; if emit throws, it stays set.
                event.element = null
            }
            else -> return when (label) {
                0 -> {
                    result.getOrThrow()
                    val entry = first as g8.v_2
                    val host = second as Function1<Any?, Any?>
                    val block = n8.f_2(entry, null, host, 0)
                    label = 1
                    entry.r(false, block, this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
