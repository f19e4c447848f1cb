/*
 * Transforms each value reaching this collector with one branch, picked by the mode fixed at
 * construction, then forwards the result to downstream. Each branch casts the value to the type it
 * expects, so a value of another type throws ClassCastException before anything is emitted.
 * Branches 1 and 8 drop nulls, so those collectors may emit nothing for a value. Branches 5, 10
 * and 13 pass differently configured PagingTransform instances to the same a8.g0_2.f call. Because
 * emit suspends on downstream.emit, upstream waits for each value to be handled before sending the
 * next.
 */
package app.flow

import filter.Comparison
import filter.NumberCondition
import filter.NumberFilter
import java.util.UUID
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import separators.SeparatorGenerator
import text.TextEntry

// Collector that applies one of several transformations, chosen by mode, before passing values downstream.
class StepDispatcher(

    val downstream: FlowCollector<Any?>,
    val mode: Int

) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when (mode) {
            0 -> {

                val cached = value as a8.s0_2
                val source = cached.b.s
                val started = a8.q2_2(a8.q0_2(cached, null, 0), source)
                val flow = lg.q_2(started, a8.r0_2(cached, null))
                val parent = cached.a
                downstream.emit(a8.c2_2(flow, parent.b, parent.c, a0.b1_2(1, cached)))
            }

            1 -> {

                val inner = (value as bf.h_2).o
                if (inner != null) {
                    downstream.emit(inner)
                }
            }

            2 -> {

                // A null or false input gives false, and only true gives true.
                downstream.emit((value as Boolean?) == true)
            }

            3, 6 -> {

                downstream.emit(value as String)
                // The pause comes after the emit, so the upstream producer is held for at least
                // 500 ms before the collector accepts another string.
                delay(500.milliseconds)
            }

            4, 7 -> {

                downstream.emit((value as a8.t_2).a)
            }

            5 -> {

                downstream.emit(a8.g0_2.f(value as a8.c2_2, PagingTransform(2, null, 2)))
            }

            8 -> {

                if (value != null) {
                    downstream.emit(value)
                }
            }

            9 -> {

                // Keeps only the elements that are instances of i9.c_2 and drops the rest.
                downstream.emit((value as i9.h_2).a.filterIsInstance<i9.c_2>())
            }

            10 -> {

                val mapped = a8.g0_2.f(value as a8.c2_2, PagingTransform(2, null, 4))
                val generator = SeparatorGenerator(3, null, 0)
                val flow = mapped.a
                val separatorState = a8.h3_2(a8.r3_2.FULLY_COMPLETE, a8.q_2(generator, null, 3))
                val separated = a8.j3_2(0, flow, separatorState)
                downstream.emit(a8.c2_2(separated, mapped.b, mapped.c, a8.a2_2.n))
            }

            11 -> {

                // A run of whitespace counts as one separator, so "a  b" gives two values, not
                // three.
                val values = (value as String).split(Pattern.compile("\\s+"))
                downstream.emit(cf.n_2.r0(values))
            }

            12 -> {

                val text = value as String
                val result = text.toIntOrNull()

                val status = when {
                    // For example, "5" parses to 5, so if the M check is false the filter gets
                    // GreaterThan 5 and LesserThan 5. "abc", "0" and "-3" all fall through to an
                    // empty filter.
                    result != null && result > 0 && !ag.r_2.M(text, "0", false) -> NumberFilter(
                        arrayOf(
                            NumberCondition(Comparison.GreaterThan, result),
                            NumberCondition(Comparison.LesserThan, result),
                        )
                    )

                    else -> NumberFilter(arrayOf())
                }
                downstream.emit(status)
            }

            13 -> {

                downstream.emit(a8.g0_2.f(value as a8.c2_2, PagingTransform(2, null, 5)))
            }

            14 -> {

                downstream.emit((value as TextEntry).text)
            }

            else -> {

                val items = (value as List<w9.o_2>).map { work ->
                    val state = work.b
                    // An empty progress list falls back to o9.h_2.b rather than failing.
                    val progress = if (work.q.isNotEmpty()) work.q[0] else o9.h_2.b
                    // A malformed id makes fromString throw, which aborts the whole list instead
                    // of only skipping that record.
                    val id = UUID.fromString(work.a)
                    val tags = HashSet(work.p)
                    val periodicity = when {
                        // Periodicity is set only when work.e is nonzero.
                        work.e != 0L -> o9.b0_2(work.e, work.f)

                        else -> null
                    }
                    val nextScheduleTime = when {
                        // Only enqueued work gets a computed schedule time, and every other state
                        // gets Long.MAX_VALUE.
                        state == o9.c0_2.ENQUEUED -> {
                            w9.p_2.z
                            a.a_2.h(
                                state == o9.c0_2.ENQUEUED && work.h > 0,
                                work.h, work.i, work.j, work.k_2, work.l,
                                work.e != 0L, work.d, work.f, work.e, work.n
                            )
                        }

                        else -> Long.MAX_VALUE
                    }
                    o9.d0_2(
                        id,
                        state,
                        tags,
                        work.c,
                        progress,
                        work.h,
                        work.m,
                        work.g,
                        work.d,
                        periodicity,
                        nextScheduleTime,
                        work.o
                    )
                }
                downstream.emit(items)
            }
        }

    }
}
