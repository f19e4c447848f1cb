/*
 * Collects the wrapped flow into a wrapper around the given collector, picked by id; ids other
 * than 0, 1 and 2 use the last branch.
 */
package androidx.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowSourceLambda(val stepStrategy: Flow<Any?>, val id: Int) {

    public suspend operator fun invoke(collector: Any) {
        return when(this.id) {
            0 -> stepStrategy.collect(m_2(collector as j0_2))
            1 -> stepStrategy.collect(a8.o_2(collector as FlowCollector<Any?>, 3))
            2 -> stepStrategy.collect(a8.o_2(collector as FlowCollector<Any?>, 6))
            else -> stepStrategy.collect(a8.m_2(6, collector as kg.u_2))
        }
    }
}
