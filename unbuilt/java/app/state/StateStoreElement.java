/*
 * Context element that carries a Composition through an execution context and serves its stack
 * frames as a FrameProvider. It is found under the fixed KEY, fold passes the element itself to
 * the operation once, and plus, get and minusKey are delegated to b_2 helpers. getItems ignores
 * the group id and returns the store's current stack frames on every call.
 */
package app.state;

import coroutines.ContextElement;
import coroutines.ContextKey;
import coroutines.ExecutionContext;

import functions.Function2;

import java.util.List;

import keys.ElementKey;

import runtime.Composition;

import tooling.FrameProvider;

public final class StateStoreElement implements FrameProvider, ContextElement {
    public static final ElementKey KEY = new ElementKey(17);
    public final Composition store;

    public StateStoreElement(Composition store) {
        this.store = store;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return android.support.v4.media.session.b_2.v(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return android.support.v4.media.session.b_2.f(this, key);
    }

    @Override
    public final List getItems(Integer groupId) {
        return this.store.getStackFrames();
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return android.support.v4.media.session.b_2.q(this, key);
    }
}
