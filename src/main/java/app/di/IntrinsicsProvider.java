/*
 * Contract for reporting a minimum width, a maximum width and an overflow flag.
 */
package app.di;

public interface IntrinsicsProvider {

    float getMinWidth();

    boolean hasOverflow();

    float getMaxWidth();
}
