/*
 * Abstract runtime exception carrying the offending fragment; the constructor throws
 * NullPointerException when fragment is null.
 */
package app.fragment;

import app.screens.HostedFragment;

public abstract class FragmentException extends RuntimeException {
    public final HostedFragment fragment;

    public FragmentException(String message, HostedFragment fragment) {
        super(message);
        if (fragment == null) {
            throw null;
        }
        this.fragment = fragment;
    }
}
