/*
 * Implements StateCallback and UiListener with empty methods, standing in wherever a listener must
 * exist but nothing should happen.
 */
package app.flow;

public final class NoOpListener implements StateCallback, UiListener {
    @Override
    public void invalidate() {
    }

    @Override
    public void reload() {
    }

    @Override
    public void onViewState(ViewState state) {
    }
}
