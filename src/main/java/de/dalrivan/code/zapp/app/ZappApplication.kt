/*
 * Holds the app-wide objects that screens reach by casting applicationContext: a DatabaseHolder
 * and a Retrofit client for the media-library service. Each is built lazily on first use and then
 * shared. Crash reporting is set up in attachBaseContext, before onCreate runs.
 */
package de.dalrivan.code.zapp.app

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import de.ShowBookmarkTask
import de.dalrivan.code.zapp.R
import de.dalrivan.code.zapp.app.sellelio.api.SellelioService
import de.dalrivan.code.zapp.persistence.Database
import jobs.DatabaseHolder
import org.acra.config.mailSenderConfiguration
import okhttp3.OkHttpClient
import org.acra.ktx.initAcra
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ZappApplication : Application() {

	val databaseHolder by lazy { DatabaseHolder(Database.open(this)) }

	val sellelioService: SellelioService by lazy {
		// Gson turns the JSON answers into SellelioAnswer objects, and the base URL comes from a
		// string resource.
		Retrofit.Builder()
			.baseUrl(getString(R.string.sellelio_backend_url))
			.client(OkHttpClient())
			.addConverterFactory(GsonConverterFactory.create(Gson()))
			.build()
			.create(SellelioService::class.java)
	}

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		// Crash reports are prepared as a mail to the support address.
		initAcra { withPluginConfigurations(mailSenderConfiguration(ShowBookmarkTask(base, this@ZappApplication, true))) }
	}
}
