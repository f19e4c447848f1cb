/*
 * Binder interface for announcing that a client, identified by clientId, changed the listed
 * tables.
 */
package app.room;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(int clientId, String[] tables);
}
