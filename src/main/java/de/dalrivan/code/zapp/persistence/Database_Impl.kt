/*
 * Builds the database by hand. It creates and drops its one table, PersistedMediathekShow,
 * registers that table for change tracking, and hands out one ShowDao bound to this database.
 */
package de.dalrivan.code.zapp.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The part of [Database] that Room's processor would generate, written by hand: Room loads it by
 * this name at run time.
 */
class Database_Impl : Database() {

	/**
	 * Lazy, so every showDao() call returns the same instance.
	 */
	private val showDao by lazy { ShowDao(this) }

	override fun showDao(): ShowDao = showDao

	/**
	 * Schema version 1; the identity hash is passed twice, as both the identity hash and the
	 * legacy hash.
	 */
	override fun createOpenDelegate(): RoomOpenDelegateMarker =
		object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
			override fun createAllTables(connection: SQLiteConnection) {
				connection.execSQL(CREATE_SHOWS)
			}

			override fun dropAllTables(connection: SQLiteConnection) {
				connection.execSQL("DROP TABLE IF EXISTS `PersistedMediathekShow`")
			}

			override fun onCreate(connection: SQLiteConnection) {}

			// The tracker must be set up on open, or flows over PersistedMediathekShow are not
			// told of writes.
			override fun onOpen(connection: SQLiteConnection) {
				internalInitInvalidationTracker(connection)
			}

			override fun onPreMigrate(connection: SQLiteConnection) {}

			override fun onPostMigrate(connection: SQLiteConnection) {}

			// Every schema is accepted, so no column check runs when the database opens.
			override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
		}

	override fun createInvalidationTracker() =
		InvalidationTracker(this, emptyMap(), emptyMap(), "PersistedMediathekShow")

	override fun clearAllTables() {
		performClear(false, "PersistedMediathekShow")
	}

	private companion object {
		const val IDENTITY_HASH = "zapp-shows-1"
		/**
		 * The bookmark, download and playback columns default to 0. An insert that sets only show
		 * fields, as saveShow does, leaves the show unbookmarked. apiId has no unique constraint,
		 * so saveShow checks for an existing row first.
		 */
		const val CREATE_SHOWS = "CREATE TABLE IF NOT EXISTS `PersistedMediathekShow` (" +
			"`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, " +
			"`showUpdatedAt` INTEGER, `downloadId` INTEGER NOT NULL DEFAULT 0, `downloadedAt` INTEGER, " +
			"`downloadedVideoPath` TEXT, `downloadStatus` INTEGER NOT NULL DEFAULT 0, " +
			"`downloadProgress` INTEGER NOT NULL DEFAULT 0, `bookmarked` INTEGER NOT NULL DEFAULT 0, " +
			"`bookmarkedAt` INTEGER, `lastPlayedBackAt` INTEGER, `playbackPosition` INTEGER NOT NULL DEFAULT 0, " +
			"`videoDuration` INTEGER NOT NULL DEFAULT 0, `apiId` TEXT NOT NULL, `topic` TEXT NOT NULL, " +
			"`title` TEXT NOT NULL, `description` TEXT, `channel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, " +
			"`size` INTEGER NOT NULL, `duration` TEXT, `filmlisteTimestamp` INTEGER NOT NULL, `websiteUrl` TEXT, " +
			"`subtitleUrl` TEXT, `videoUrl` TEXT NOT NULL, `videoUrlLow` TEXT, `videoUrlHd` TEXT)"
	}
}
