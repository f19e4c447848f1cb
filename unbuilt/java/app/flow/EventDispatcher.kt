/*
 * Routes each emitted value to one of several destinations, chosen by an integer kind fixed at
 * construction; target holds the object that kind forwards into. The channel constructor fixes
 * kind 1, while the two-argument constructor accepts any kind. If the target does not match its
 * kind, the first emit fails with a ClassCastException. Sending into channels or shared flows
 * suspends the collecting coroutine until the destination accepts the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.content.Intent
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import de.dalrivan.code.zapp.tv.error.ErrorActivity
import de.dalrivan.code.zapp.tv.player.PlayerFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import relay.Source

class EventDispatcher : FlowCollector<Any?> {
    val kind: Int
    val target: Any?

    constructor(channel: SendChannel<Any?>) {
        kind = 1
        target = channel
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> processItem(value as cf.x_2)
            1 -> (target as SendChannel<Any?>).send(value)
            2 -> collectSafely(value as FlowCollectorBuilder)
            3 -> {
                val unit = value as Unit
                (target as kg.h_2).o(unit)
            }
            4 -> {
                val floatValue = (value as Number).toFloat()
                (target as g2.r1_2).n.g(floatValue)
            }
            5 -> {
                value as Set<*>
                val state = target as k8.e_2
                val tracker = state.b
                // A source already marked invalid cancels the collection by throwing
                // CancellationException. Otherwise the tracker is invalidated only while the flag
                // in state.g reads true, and the set's contents are never examined.
                if (tracker.source.invalid) throw CancellationException("PagingSource is invalid")
                if (state.g.get()) {
                    tracker.invalidate()
                }
            }
            6 -> {
                val channel = target as kg.u_2
                // null travels through the channel as the NULL marker
                val itemKey = value ?: NULL
                // SuspendTaskLambda kind 2 turns this same marker back into null before emitting.
                channel.q.send(itemKey)
            }
            7 -> {
                val error = value as Int?
                if (error != null && error != -1) {
                    val errors = target as PlayerFragment
                    val errorMessage = errors.getString(error)
                    val context = errors.requireContext()
                    val intent = Intent(context, ErrorActivity::class.java)
                    intent.putExtra("EXTRA_MESSAGE", errorMessage)
                    errors.startActivity(intent)
                    // The hosting activity is finished after the error screen is started, so the
                    // player does not stay beneath it.
                    errors.requireActivity().finish()
                }
            }
            else -> {
                val interaction = value as Interaction
                val list = target as SnapshotStateList<Interaction>
                // The list holds the interactions still in progress: each start is added and each
                // end removes the start it refers to, so a Press followed by its Release leaves
                // the list unchanged; other interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> list.add(interaction)
                    is HoverInteraction.Exit -> list.remove(interaction.enter)
                    is FocusInteraction.Focus -> list.add(interaction)
                    is FocusInteraction.Unfocus -> list.remove(interaction.focus)
                    is PressInteraction.Press -> list.add(interaction)
                    is PressInteraction.Release -> list.remove(interaction.press)
                    is PressInteraction.Cancel -> list.remove(interaction.press)
                }
            }
        }
    }

    /**
     * The shared flow is emitted to first, and the receiver gets the item only after that emit
     * returns, which can suspend depending on the flow's buffer settings.
     */
    suspend fun processItem(item: cf.x_2) {
        val source = target as Source
        (source.sharedFlow as MutableSharedFlow<Any?>).emit(item)
        (source.receiver as ValueReceiver).receive(item)
    }

    suspend fun collectSafely(item: FlowCollectorBuilder) {
        try {
            val builder = target as FlowGate
            // Only the closed-channel failure is caught, so values sent after close are dropped
            // and the upstream flow keeps running, while cancellation still propagates.
            builder.channel.send(item)
        } catch (e: ClosedSendChannelException) {
            // a closed channel is ignored
        }
    }
}
