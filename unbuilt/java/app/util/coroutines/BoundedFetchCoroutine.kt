package app.util.coroutines

import app.scroll.p_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import app.report.b_2
import app.util.coroutines.c_2
import app.util.coroutines.d_2
import app.util.coroutines.f_2
import app.util.coroutines.i0_2
import app.util.coroutines.i_2
import app.util.coroutines.n_2

/**
 * Runs [fetchFunction] on a copy of the holder's state and returns that state
 * with the reason the run ended; the holder is reset on completion and on cancellation.
 */
suspend fun BoundedFetchCoroutine(
	holder: c_2,
	input: Any?,
	fetchFunction: i0_2,
	timeoutDuration: Long,
	onFetchCompleteListener: ((Any?) -> Unit)?
): b_2 {
	try {
		// The mapped input is stored first, because endState below takes its value from state.p.
		holder.c.p = (holder.a.b as (Any?) -> Any?)(input) as n_2
		holder.e.value = fetchFunction.c
		holder.d.value = true
		val state = holder.c
		// endState is a new object built from the fields of holder.c, and the fetch runs on it.
		val endState = i_2(
			state.n,
			state.o.value,
			d_2.e(state.p),
			state.q,
			Long.MIN_VALUE,
			state.s
		)
		// set by the block when the bound was reached
		val boundReached = Ref.BooleanRef()
		d_2.b(
			endState,
			fetchFunction,
			timeoutDuration,
			p_2(
				holder,
				endState,
				onFetchCompleteListener,
				boundReached,
				2
			)
		)
		// boundReached is read only after d_2.b returns; if the block never set it, the reason is
		// Finished.
		val endReason = if (boundReached.element) f_2.BoundReached else f_2.Finished
		c_2.b(holder)
		return b_2(
			3, endState,
			endReason
		)
	} catch (e: CancellationException) {
		// The holder is reset on cancellation, and the exception is rethrown so that cancellation
		// still propagates.
		c_2.b(holder)
		throw e
	}
}
