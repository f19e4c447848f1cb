package app.state;

import runtime.StaticLocal;

import app.flow.ServiceFactory;

public abstract class StateSpecsAlt {
    public static final StaticLocal ALT_SPEC;

    static {
        // Built once at class load, so every read shares this instance.
        ServiceFactory impl = new ServiceFactory(11);
        ALT_SPEC = new StaticLocal(impl);
    }
}
