/*
 * Adds each float setting read through the reader to a running total.
 */
package app.playback.settings

class ValueAccumulator(
	val index: Int,
	val reader: SettingFloatReader
) {

	var total: Float = 0f

	suspend fun accumulate(default: Float) {
		total += reader(default)
	}
}
