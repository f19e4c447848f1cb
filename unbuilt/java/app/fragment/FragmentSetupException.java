/*
 * Concrete fragment exception with no state beyond its message and fragment.
 */
package app.fragment;

import app.screens.HostedFragment;

public final class FragmentSetupException extends FragmentException {
    public FragmentSetupException(String message, HostedFragment fragment) {
        super(message, fragment);
    }
}
