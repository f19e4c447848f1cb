/*
 * Starts a block through a StateHolder runner when the live data becomes active and schedules its
 * cancellation when it becomes inactive, failing instead whenever observers has any entry.
 */
package androidx.lifecycle

import app.scroll.StateHolder
import androidx.arch.core.internal.SafeIterableMap
import common.Failures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoroutineLiveData: k0_2() {
    lateinit var observers: SafeIterableMap<Any, Any>
    var blockRunner: StateHolder<*, CoroutineScope>? = null


    public override fun onActive() {
        val iterator = observers.iterator()
        if (iterator.hasNext()) {
            // a registered source is not supported here
            iterator.next().value!!
            Failures.fail()
            return
        }
        blockRunner?.let { runner ->
            runner.extra?.cancel()
            runner.extra = null
            // Launches runBlock in the runner's scope only when list is null, so a started block
            // is not launched twice.
            if (runner.list == null) {
                runner.list = runner.value.launch {
                    runner.runBlock()
                }
            }
        }
    }

    public override fun onInactive() {
        val iterator = observers.iterator()
        if (iterator.hasNext()) {
            // a registered source is not supported here
            iterator.next().value!!
            Failures.fail()
            return
        }
        blockRunner?.let { runner ->
            if(runner.extra == null) {
                runner.extra = runner.value.launch(Dispatchers.Main.immediate) {
                    runner.cancelRunning()
                }
            } else {
                error("Cancel call cannot happen without a maybeRun")
            }
        }
    }

    suspend fun release() {
        // completes without suspending
    }
}
