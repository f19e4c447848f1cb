/*
 * Concrete fragment exception built by FragmentStrictMode.reportReusedFragment; adds no state.
 */
package app.fragment;

import app.screens.HostedFragment;

public final class FragmentReuseException extends FragmentException {
    public FragmentReuseException(String message, HostedFragment fragment) {
        super(message, fragment);
    }
}
