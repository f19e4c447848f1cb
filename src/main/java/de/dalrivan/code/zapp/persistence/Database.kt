package de.dalrivan.code.zapp.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's Room database, file zapp.db. Its generated part is [Database_Impl].
 */
abstract class Database : RoomDatabase() {

	abstract fun showDao(): ShowDao

	companion object {
		/**
		 * Built without migrations. Each call opens a new instance, so the app keeps one in
		 * ZappApplication.
		 */
		fun open(context: Context): Database =
			Room.databaseBuilder(context, Database::class.java, "zapp.db").build()
	}
}

/**
 * Access to PersistedMediathekShow; its queries are the statements that run on [db].
 */
class ShowDao(@JvmField val db: RoomDatabase)
