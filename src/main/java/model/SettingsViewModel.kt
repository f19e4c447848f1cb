package model

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.TwoStatePreference

/**
 * Keeps the settings screen of its [host] in step with the stored settings: [refresh] reads them
 * anew, and the screen is refreshed each time it comes back.
 */
class SettingsViewModel(@JvmField val host: PreferenceFragmentCompat) : ViewModel(), DefaultLifecycleObserver {

	/**
	 * Registering here ties refreshes to the host's lifecycle from the moment the model exists.
	 */
	init {
		host.lifecycle.addObserver(this)
	}

	override fun onResume(owner: LifecycleOwner) = refresh(null)

	/**
	 * Shows the stored value of the preference with this key, or of every preference for null.
	 */
	fun refresh(key: String?) {
		host.preferenceScreen?.let { refresh(it, key) }
	}

	private fun refresh(preference: Preference, key: String?) {
		// Children are walked before the group itself is checked, so a whole screen refreshes from
		// one call.
		if (preference is PreferenceGroup) {
			for (i in 0 until preference.preferenceCount) {
				refresh(preference.getPreference(i), key)
			}
		}
		val stored = preference.sharedPreferences ?: return
		// A preference without a key, with another key, or with nothing stored keeps the value it
		// shows.
		if (preference.key == null || (key != null && key != preference.key) || !stored.contains(preference.key)) {
			return
		}
		// Only two-state and list preferences are written back; other kinds are left as they are.
		when (preference) {
			is TwoStatePreference -> preference.isChecked = stored.getBoolean(preference.key, preference.isChecked)
			is ListPreference -> preference.value = stored.getString(preference.key, preference.value)
		}
	}
}
