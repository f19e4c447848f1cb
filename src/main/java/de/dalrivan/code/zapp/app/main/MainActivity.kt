/*
 * Hosts the navigation graph under a toolbar and a bottom navigation bar, drawn edge to edge. The
 * bar drives the NavController and the action bar follows it. Each destination's arguments decide
 * whether the bar is shown.
 */
package de.dalrivan.code.zapp.app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.main.AppBarInsetsHelper
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.dalrivan.code.zapp.R

class MainActivity : AppCompatActivity() {

	/**
	 * Lazy, because the NavHostFragment exists only after setContentView; it is first read at
	 * setupWithNavController.
	 */
	private val navController by lazy {
		(supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		WindowCompat.setDecorFitsSystemWindows(window, false)
		setContentView(R.layout.activity_main)

		val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
		ViewCompat.setOnApplyWindowInsetsListener(toolbar, AppBarInsetsHelper())
		setSupportActionBar(toolbar)

		val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
		bottomNavigation.setupWithNavController(navController)
		// The bottom menu's items become top-level destinations, so they show no up arrow.
		setupActionBarWithNavController(navController, AppBarConfiguration(bottomNavigation.menu))
		// The bar shows only when the destination's arguments hold show_bottom_navigation set to
		// true. No arguments, or a missing key, hide it.
		navController.addOnDestinationChangedListener { _, _, arguments ->
			bottomNavigation.isVisible = arguments?.getBoolean("show_bottom_navigation") == true
		}
	}

	override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()
}
