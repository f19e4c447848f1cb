/*
 * Shared sentinel; lazy holders test identity against INSTANCE to mean nothing computed yet.
 */
package core;

public final class Uninitialized {
    public static final Uninitialized INSTANCE = new Uninitialized();
}
