package settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

/**
 * Hosts the TV settings; the extra PreferenceFragmentCompat.ARG_PREFERENCE_ROOT names the
 * nested screen to show. Choosing a nested screen shows it on the back stack.
 */
class TvSettingsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// After recreation the fragment manager restores the shown fragment, so adding one here
		// would stack a second one.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(android.R.id.content, TvSettingsFragment().apply { arguments = intent.extras })
				.commitNow()
		}
	}

	override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen): Boolean {
		// Named by the screen's key on the back stack, so back returns to the screen that opened
		// it.
		supportFragmentManager.beginTransaction()
			.replace(android.R.id.content, TvSettingsFragment().apply {
				arguments = Bundle().apply { putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, pref.key) }
			})
			.addToBackStack(pref.key)
			.commit()
		// True tells the calling fragment that the nested screen is handled here.
		return true
	}
}
