/*
 * Shows the TV preference screen, or a nested screen named by key, and ties it to a
 * SettingsViewModel built lazily from this fragment. onCreatePreferences inflates the XML, picks
 * the screen, then asks the model to refresh. onDestroy detaches the model from its host's
 * lifecycle.
 */
package settings;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import model.SettingsViewModel;

public final class TvSettingsFragment extends PreferenceFragmentCompat {

	/**
	 * SYNCHRONIZED mode builds the model once even if it is first read from several threads; if
	 * nothing read it before, onDestroy creates it.
	 */
	public final Lazy<SettingsViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new SettingsViewModel(this));

	@Override
	public final void onDestroy() {
		super.onDestroy();

		SettingsViewModel viewModel = this.viewModel.getValue();
		viewModel.host.getLifecycle().removeObserver(viewModel);
	}

	@Override
	public final void onCreatePreferences(Bundle savedInstanceState, String key) {
		PreferenceManager preferenceManager = getPreferenceManager();
		if (preferenceManager == null) {
			throw new RuntimeException("This should be called after super.onCreate.");
		}

		PreferenceScreen preferenceScreen = preferenceManager.inflateFromResource(requireContext(), de.dalrivan.code.zapp.R.xml.tv_preferences, null);
		// A key that names no PreferenceScreen, including a key that finds nothing, throws
		// IllegalArgumentException.
		if (key != null) {
			Preference preference = preferenceScreen.findPreference(key);
			if (!(preference instanceof PreferenceScreen)) {
				throw new IllegalArgumentException("Preference object with key " + key + " is not a PreferenceScreen");
			}
			preferenceScreen = (PreferenceScreen) preference;
		}
		setPreferenceScreen(preferenceScreen);
		viewModel.getValue().refresh(null);
	}
}
