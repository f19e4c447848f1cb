/*
 * Reports fragment rule violations. reportReusedFragment builds a reuse exception naming the
 * fragment and its previous ID, logs it, then walks the fragment's parent chain. The exception is
 * only logged and is never thrown.
 */
package app.fragment;

import android.util.Log;

import app.screens.FragmentCoordinator;
import app.screens.HostedFragment;

public abstract class FragmentStrictMode {
    public static final StrictPolicy DEFAULT = StrictPolicy.DEFAULT;

    public static StrictPolicy unwindParents(HostedFragment fragment) {
        HostedFragment current = fragment;
        // requireHostManager is called on each attached fragment, from this one up to the root,
        // and its result is discarded.
        while (current != null) {
            if (current.isAttached()) {
                current.requireHostManager();
            }
            current = current.parentFragment;
        }
        return DEFAULT;
    }

    public static void logViolation(FragmentException violation) {
        // Logs only when FragmentCoordinator.isLogging(3) is true. The message names the
        // fragment's runtime class, and the exception is attached so its stack trace is printed.
        if (FragmentCoordinator.isLogging(3)) {
            Class<?> fragmentClass = violation.fragment.getClass();
            String fullName = fragmentClass.getName();
            String message = "StrictMode violation in ".concat(fullName);
            Log.d("FragmentManager", message, violation);
        }
    }

    public static final void reportReusedFragment(String previousWho, HostedFragment reusedFragment) {
        if (reusedFragment == null) {
            throw null;
        }
        if (previousWho == null) {
            throw null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Attempting to reuse fragment ");
        sb.append(reusedFragment);
        sb.append(" with previous ID ");
        sb.append(previousWho);
        String message = sb.toString();

        FragmentReuseException exception = new FragmentReuseException(message, reusedFragment);
        logViolation(exception);

        StrictPolicy policy = unwindParents(reusedFragment);
        if (policy == null) {
            throw null;
        }
    }
}
