/*
 * Implements the invalidation callback by writing each call into a Parcel and sending it to the
 * binder held in remote.
 */
package app.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onInvalidated(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
            data.writeStringArray(tables);
            // The one-way flag with no reply parcel means transact returns without waiting for the
            // receiver to handle the call.
            this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel even when transact throws.
            data.recycle();
        }
    }
}
