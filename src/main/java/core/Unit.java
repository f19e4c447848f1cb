/*
 * Single shared value, INSTANCE, whose toString always returns the same fixed text.
 */
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    public final String toString() {
        return "kotlin.Unit";
    }
}
