/*
 * Three named thread-safety modes; their ordinals follow this declaration order.
 */
package core;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE,
}
