/*
 * Handles the more button of a personal section by navigating from the PersonalFragment to the
 * matching full list screen: kind 0 opens downloads, 1 opens continue watching, and any other
 * value opens bookmarks.
 */
package app.personal;

import android.os.Bundle;

import adapters.MoreListener;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.app.personal.PersonalFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class PersonalNavigationAction implements MoreListener {

    public final int kind;
    public final PersonalFragment personalFragment;

    public PersonalNavigationAction(PersonalFragment personalFragment, int kind) {
        this.kind = kind;
        this.personalFragment = personalFragment;
    }

    @Override
    public final void onMoreClick() {
        // Looks up the controller again on each click, so the fragment must be hosted by a
        // NavHostFragment when the button is pressed.
        NavController navController = NavHostFragment.findNavController(personalFragment);
        Bundle bundle = new Bundle();
        switch (kind) {
            case 0:
                // Every branch passes the same argument, show_bottom_navigation set to true; only
                // the navigation action id differs per kind.
                bundle.putBoolean("show_bottom_navigation", true);
                navController.navigate(R.id.to_downloadsFragment, bundle, null);
                return;
            case 1:
                bundle.putBoolean("show_bottom_navigation", true);
                navController.navigate(R.id.to_continueWatchingFragment, bundle, null);
                return;
            default:
                bundle.putBoolean("show_bottom_navigation", true);
                navController.navigate(R.id.to_bookmarksFragment, bundle, null);
                return;
        }
    }
}
