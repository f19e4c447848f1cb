/*
 * Checks that MainActivity turns the top status bar inset into the toolbar's top margin, so the
 * app bar starts below the status bar.
 */
package de.dalrivan.code.zapp.app.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import de.dalrivan.code.zapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void appBarFollowsTopSystemBarInset() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		View toolbar = activity.findViewById(R.id.toolbar);
		WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
				.setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
				.build();

		// Dispatching from the decor view reaches any inset listener set on a view below it.
		ViewCompat.dispatchApplyWindowInsets(activity.getWindow().getDecorView(), insets);

		// A 63 px inset must give exactly 63 px of margin.
		assertEquals(63, ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin);
	}
}
