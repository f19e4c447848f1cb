/*
 * ObservableProperty subclass whose constructor ignores its argument and passes type 0, so the
 * inherited value starts as an empty ArrayList; both callbacks throw AbstractMethodError.
 */
package app.state;

import logs.LogLevel;

import reflect.PropertyRef;

public final class DefaultObservableProperty extends ObservableProperty {
    public DefaultObservableProperty(Object obj) {
        super(0);
    }

    // This subclass provides no implementation of the callbacks.
    @Override
    public void onChanged(PropertyRef property, Object oldValue, Object newValue) {
        throw new AbstractMethodError();
    }

    @Override
    public void onReport(LogLevel level, String message) {
        throw new AbstractMethodError();
    }
}
