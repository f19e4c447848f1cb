/*
 * Gives access to a database, typed as an ActivityHost.
 */
package app.room;

import storage.ActivityHost;

public interface DatabaseProvider {
    ActivityHost getDatabase();
}
