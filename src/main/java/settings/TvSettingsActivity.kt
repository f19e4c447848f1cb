package settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the TV settings; the extra PreferenceFragmentCompat.ARG_PREFERENCE_ROOT names the
 * nested screen to show.
 */
class TvSettingsActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(android.R.id.content, TvSettingsFragment().apply { arguments = intent.extras })
				.commitNow()
		}
	}
}
