package jobs

import de.dalrivan.code.zapp.persistence.Database

/**
 * The one holder of the app's database, handed to the view models.
 */
class DatabaseHolder(@JvmField val database: Database)
