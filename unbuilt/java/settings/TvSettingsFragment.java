package settings;

import app.scroll.b1_2;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import core.f_2;

import c8.z_2;

import dh.k;

import g5.i1_2;

import app.room.x_2;

import model.SettingsViewModel;

import n7.d0_2;

import w4.g_2;

public final class TvSettingsFragment extends g_2 {

	public final Object viewModel = x_2.S(f_2.SYNCHRONIZED, new k(5, this, new b1_2(26, this)));

	@Override
	public final void K() {
		this.T = true;

		SettingsViewModel viewModel = (SettingsViewModel) ((bf.e_2) this.viewModel).getValue();
		viewModel.host.e0.f(viewModel);
	}

	@Override
	public final void i0(String key) {
		z_2 preferenceManager = this.m0;
		// The preference manager exists only after super.onCreate; before that nothing is
		// inflated.
		if (preferenceManager == null) {
			d0_2.g("This should be called after super.onCreate.");
			return;
		}

		PreferenceScreen preferenceScreen = preferenceManager.e(Z(), de.dalrivan.code.zapp.R.xml.tv_preferences, null);
		// A null key uses the whole screen; a non-null key must name a nested PreferenceScreen.
		if (key != null) {
			Preference p = preferenceScreen.A(key);
			if (!(p instanceof PreferenceScreen)) {
				i1_2.j(o9.z_2.j("Preference object with key ", key, " is not a PreferenceScreen"));
				return;
			}
			preferenceScreen = (PreferenceScreen) p;
		}
		l0(preferenceScreen);
		((SettingsViewModel) ((bf.e_2) this.viewModel).getValue()).refresh(null);
	}
}
