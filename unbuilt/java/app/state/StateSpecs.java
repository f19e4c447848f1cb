/*
 * Holds one shared StaticLocal built from ServiceFactory(10) when the class loads.
 */
package app.state;

import runtime.StaticLocal;

import app.flow.ServiceFactory;

public abstract class StateSpecs {
    public static final StaticLocal DEFAULT_SPEC;

    static {
        DEFAULT_SPEC = new StaticLocal(new ServiceFactory(10));
    }
}
