/*
 * Abstract type with no members of its own, joining the ActivityHost and DatabaseProvider
 * contracts.
 */
package app.base;

import host.ActivityHost;
import app.room.DatabaseProvider;

public abstract class BaseComponent implements ActivityHost, DatabaseProvider {
}
