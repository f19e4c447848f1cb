/*
 * Window-insets listener for a view placed inside an AppBarLayout that sets the view's top margin
 * to the top inset of the system bars and system overlays together.
 */
package app.ui.main

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * Moves the app bar below the system bars by setting its top margin.
 */
class AppBarInsetsHelper : OnApplyWindowInsetsListener {
	override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
		val insets = windowInsets.getInsets(
			WindowInsetsCompat.Type.systemBars()
					or WindowInsetsCompat.Type.systemOverlays()
		)

		val layoutParams = v.layoutParams

		(layoutParams as AppBarLayout.LayoutParams).apply {
			topMargin = insets.top
			// Reassigning the params makes the view lay out again, so the new margin takes effect.
			v.layoutParams = this
		}

		return windowInsets
	}

}
