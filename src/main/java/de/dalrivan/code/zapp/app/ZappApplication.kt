package de.dalrivan.code.zapp.app

import android.app.Application
import de.dalrivan.code.zapp.persistence.Database
import jobs.DatabaseHolder

class ZappApplication : Application() {

	val databaseHolder by lazy { DatabaseHolder(Database.open(this)) }
}
