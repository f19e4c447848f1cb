/*
 * Holds one shared StaticLocal built from ServiceFactory(11) when the class loads.
 */
package app.state;

import runtime.StaticLocal;

import app.flow.ServiceFactory;

public abstract class StateSpecsAlt {
    public static final StaticLocal ALT_SPEC;

    static {
        ALT_SPEC = new StaticLocal(new ServiceFactory(11));
    }
}
