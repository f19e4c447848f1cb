/*
 * Execution-context element that carries one TaskHandle and is identified by the shared KEY. fold
 * applies the operation once to this element, and get, minusKey and plus are forwarded to helper
 * functions with this element as the first argument.
 */
package app.room;

import coroutine.Element;
import coroutine.ElementKey;
import coroutine.ExecutionContext;

import function.Fn2;

import tasks.TaskHandle;

public final class ContextElement implements Element {
    /**
     * One shared key instance, which getKey always returns, so every element of this type reports
     * the same key.
     */
    public static final ContextKey KEY = new ContextKey();
    public final TaskHandle value;

    public ContextElement(TaskHandle value) {
        this.value = value;
    }

    @Override
    public final Object fold(Object initial, Fn2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Element get(ElementKey key) {
        return android.support.v4.media.session.b_2.f(this, key);
    }

    @Override
    public final ElementKey getKey() {
        return KEY;
    }

    @Override
    public final ExecutionContext minusKey(ElementKey key) {
        return android.support.v4.media.session.b_2.q(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return android.support.v4.media.session.b_2.v(this, context);
    }
}
