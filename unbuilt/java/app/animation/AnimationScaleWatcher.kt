/*
 * Turns changes to the global animator duration scale into a flow of floats. The observer is
 * registered before the channel is read and unregistered in finally, so it is removed whether
 * collection ends normally, throws or is cancelled. Each value received on the channel triggers a
 * fresh read of the setting.
 */
package app.animation

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class AnimationScaleWatcher(val contentResolver: ContentResolver, val animatorDurationScale: Uri, val contentObserver: AnimationScaleObserver, val channel: Channel<*>, val context: Context) : suspend (FlowCollector<Float>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Float>)
    {
        contentResolver.registerContentObserver(animatorDurationScale, false, contentObserver)
        try {
            // every signal from the observer re-reads and emits the current scale
            for (signal in channel) {
                // A missing setting reads as 1.0.
                val currentValue = Settings.Global.getFloat(
                    context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f
                )
                collector.emit(currentValue)
            }
        } finally {
            contentResolver.unregisterContentObserver(contentObserver)
        }
    }
}
