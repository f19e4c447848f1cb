package app.playback.settings

import m1.b_2
import m2.k
import m2.s_2

class SettingFloatReader(
	val owner: SettingsOwner,
) {

	suspend operator fun invoke(default: Float): Float {
		val settings = owner.store.settings
		@Suppress("UNCHECKED_CAST")
		val action = checkNotNull(settings.n.g(k.e) as (suspend (b_2) -> b_2)?)
		settings.c(s_2.v)
		// 0f in the high 32 bits, the given value in the low 32 bits
		val packed = (0f.toRawBits().toLong() shl 32) or (default.toRawBits().toLong() and 0xffffffffL)
		val result = action(b_2(packed))
		// Only the low 32 bits are decoded; the high half is ignored.
		return Float.fromBits((result.a and 0xffffffffL).toInt())
	}
}
