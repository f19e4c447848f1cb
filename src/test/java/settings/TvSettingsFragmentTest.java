/*
 * Checks TvSettingsActivity and its TvSettingsFragment under Robolectric. The top-level
 * preferences are listed, and a switch change survives recreating the activity. Picking the nested
 * player screen shows only its preferences until back is pressed. An intent whose preference root
 * is not a screen makes setup fail.
 */
package settings;

import static de.dalrivan.code.zapp.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TvSettingsFragmentTest {

	@Test
	public void showsThePreferencesAndKeepsAChangeAcrossRecreation() {
		ActivityController<TvSettingsActivity> controller = Robolectric.buildActivity(TvSettingsActivity.class).setup();
		View root = controller.get().getWindow().getDecorView();
		assertTrue(texts(root).containsAll(Arrays.asList("Start playback automatically", "Stream quality", "High", "Player")));

		// The click turns the autoplay switch off; after recreation the new fragment reads it
		// unchecked, so the change was stored rather than held in the view.
		settingsFragment(controller).<SwitchPreferenceCompat>findPreference("tv_autoplay").performClick();
		controller.recreate();

		assertFalse(settingsFragment(controller).<SwitchPreferenceCompat>findPreference("tv_autoplay").isChecked());
	}

	@Test
	public void choosingTheNestedScreenShowsOnlyThatScreenUntilBack() {
		ActivityController<TvSettingsActivity> controller = Robolectric.buildActivity(TvSettingsActivity.class).setup();
		View root = controller.get().getWindow().getDecorView();

		settingsFragment(controller).findPreference("tv_player").performClick();
		// Idling the main looper runs pending work, such as the switch to the nested screen,
		// before the texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(root).contains("Show subtitles"));
		assertFalse(texts(root).contains("Stream quality"));

		controller.get().getOnBackPressedDispatcher().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(root).contains("Stream quality"));
	}

	@Test
	public void keyThatNamesNoScreenIsRefused() {
		// ARG_PREFERENCE_ROOT names tv_quality, a preference that is not a PreferenceScreen, so
		// building the fragment throws the exception checked below.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvSettingsActivity.class)
				.putExtra(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, "tv_quality");

		IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
				() -> Robolectric.buildActivity(TvSettingsActivity.class, intent).setup());
		assertEquals("Preference object with key tv_quality is not a PreferenceScreen", refused.getMessage());
	}

	private static TvSettingsFragment settingsFragment(ActivityController<TvSettingsActivity> controller) {
		// The settings fragment sits in the activity's content view, so it is looked up by
		// android.R.id.content.
		return (TvSettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
	}
}
