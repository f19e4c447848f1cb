package app.state;

import runtime.StaticLocal;

import app.flow.ServiceFactory;

public abstract class StateSpecs {
    public static final StaticLocal DEFAULT_SPEC;

    static {
        // Built once at class load, so every read shares this instance.
        ServiceFactory impl = new ServiceFactory(10);
        DEFAULT_SPEC = new StaticLocal(impl);
    }
}
