package app.personal;

import android.os.Bundle;

import adapters.Reloadable;

import de.dalrivan.code.zapp.R;
import de.dalrivan.code.zapp.app.personal.PersonalFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class PersonalNavigationAction implements Reloadable {

    /**
     * 0 opens downloads, 1 opens continue watching, and any other value opens bookmarks.
     */
    public final int kind;
    public final PersonalFragment personalFragment;

    public PersonalNavigationAction(PersonalFragment personalFragment, int i) {
        this.kind = i;
        this.personalFragment = personalFragment;
    }

    @Override
    public final void reload() {
        int i2 = R.id.to_bookmarksFragment;
        PersonalFragment personalFragment = this.personalFragment;
        switch (kind) {
            case 0:
                NavController findNavigationController = NavHostFragment.findNavController(personalFragment);
                Bundle bundle = new Bundle();
                // Every destination is opened with show_bottom_navigation set to true.
                bundle.putBoolean("show_bottom_navigation", true);
                findNavigationController.navigate(R.id.to_downloadsFragment, bundle, null);
                return;
            case 1:
                NavController findNavigationController2 = NavHostFragment.findNavController(personalFragment);
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("show_bottom_navigation", true);
                findNavigationController2.navigate(R.id.to_continueWatchingFragment, bundle2, null);
                return;
            default:
                NavController findNavigationController3 = NavHostFragment.findNavController(personalFragment);
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("show_bottom_navigation", true);
                findNavigationController3.navigate(i2, bundle3, null);
                return;
        }
    }
}
