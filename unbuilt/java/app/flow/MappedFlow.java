/*
 * Flow wrapper whose collect depends on mode. Mode 0 collects source through a ForwardingCollector
 * built with function. Any other mode collects through an lg.x_2 given a new rf.r_2 and function.
 * Both paths pass COROUTINE_SUSPENDED back unchanged and otherwise return Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int mode;
    public final Flow source;
    public final int function;

    public MappedFlow(Flow source, int function, int mode) {
        this.mode=mode;
        this.source = source;
        this.function=function;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch(mode) {
            case 0:
                // Mode 0 requires source to be another MappedFlow, since it is cast before
                // collecting.
                Object obj = ((MappedFlow) source).collect(new ForwardingCollector(this.function, 0, collector), continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            default:
                // Each collect call gets its own rf.r_2, so separate collections never share it.
                rf.r_2 counter = new rf.r_2();
                lg.x_2 limited = new lg.x_2(counter, this.function, collector);
                Object collect = this.source.collect(limited, continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
        }
    }
}
