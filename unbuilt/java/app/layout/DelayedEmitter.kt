package app.layout

import app.player.PlayerSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resumeWithException

class DelayedEmitter private constructor(val kind: Int, val timeMillis: Long, val owner: Any) : suspend (CoroutineScope) -> Unit {
    // Kind 0: withTimeoutBlock — fails pendingContinuation with a timeout once timeMillis has passed
    // Kind 1: reloads the pending media and seeks back to the position it had before
    constructor(timeMillis: Long, scope: DensityScope) : this(0, timeMillis, scope)
    constructor(owner: PlayerSession) : this(1, 0L, owner)
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (kind == 0) {
            val scope = owner as DensityScope
            val t = timeMillis
            // The wait is split into two delays; the total is still timeMillis, so t below 8 makes
            // the first delay return at once.
            kotlinx.coroutines.delay(t - 8L)
            kotlinx.coroutines.delay(8L)
            val pc = scope.pendingContinuation
            // Nothing is resumed when no wait is pending, so a timeout that fires between waits is
            // lost.
            if (pc != null) pc.resumeWithException(AwaitTimeoutException(t))
            return
        }
        val node = owner as PlayerSession
        val pending = node.pendingMedia
        // The position is read before the reload, since load may reset it.
        val targetTime = node.player.currentPosition()
        node.pendingMedia = null
        // Throws if pendingMedia was already null, for example when a second run clears it first.
        node.load(pending!!)
        node.player.seekTo(node.player.currentIndex(), targetTime, false)
    }
}
