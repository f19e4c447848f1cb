package de.dalrivan.code.zapp.app

import android.app.Application
import android.content.Context
import de.ShowBookmarkTask
import de.dalrivan.code.zapp.persistence.Database
import jobs.DatabaseHolder
import org.acra.config.mailSenderConfiguration
import org.acra.ktx.initAcra

class ZappApplication : Application() {

	val databaseHolder by lazy { DatabaseHolder(Database.open(this)) }

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		// Crash reports are prepared as a mail to the support address.
		initAcra { withPluginConfigurations(mailSenderConfiguration(ShowBookmarkTask(base, this@ZappApplication, true))) }
	}
}
