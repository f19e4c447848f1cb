package de.dalrivan.code.zapp.app.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.main.AppBarInsetsHelper
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.dalrivan.code.zapp.R

class MainActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		WindowCompat.setDecorFitsSystemWindows(window, false)
		setContentView(R.layout.activity_main)

		val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
		ViewCompat.setOnApplyWindowInsetsListener(toolbar, AppBarInsetsHelper())
		setSupportActionBar(toolbar)

		val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
		findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.setupWithNavController(navHost.navController)
	}
}
