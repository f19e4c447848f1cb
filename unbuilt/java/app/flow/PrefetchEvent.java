/*
 * Base type for paging events. transform() returns the event itself and ignores both arguments
 * unless a subclass overrides it.
 */
package app.flow;

public abstract class PrefetchEvent {
    public Object transform(qf.p_2 state, ff.c_2 state_update) {
        return this;
    }
}
