/*
 * Immutable pair of a load state and a flag saying whether it is enabled.
 */
package app.flow;

public final class LoadConfig {
    public final f8.s_2 loadState;
    public final boolean isEnabled;

    public LoadConfig(f8.s_2 loadState, boolean state_enabled) {
        this.loadState = loadState;
        this.isEnabled = state_enabled;
    }
}
