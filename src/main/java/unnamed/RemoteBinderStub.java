package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

/**
 * Registers itself as the local implementation for its descriptor, so a caller in the same process
 * gets this object back instead of a proxy.
 */
public class RemoteBinderStub extends Binder implements IInterface {
    public RemoteBinderStub() {
        this.attachInterface(this, StringDecoder.decode("PVCUuw"));
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply)
            throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // System transaction codes go to Binder first; unhandled ones still reach dispatchTransaction
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Codes up to LAST_CALL_TRANSACTION (the last user transaction code) must carry this
            // interface's token, and enforceInterface throws SecurityException on a mismatch.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }
}
