package app.flow

import kotlinx.coroutines.flow.FlowCollector

// Mode 0 maps each event with the transform; any other mode runs the transform as a side effect and passes the value on.
class FlowTransform(

    val downstream: FlowCollector<Any?>,
    val transform: suspend (Any?) -> Any?,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {

                // Mode 0 requires the value to have this type and throws ClassCastException
                // otherwise.
                val mapped = (value as a8.a1_2).a(transform)
                downstream.emit(mapped)
            }

            else -> {
                // The transform finishes before the unchanged value is forwarded, so its effects
                // happen first.
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
