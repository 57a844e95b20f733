/*
 * Base Binder for a local service object: it registers itself under a descriptor, screens each
 * incoming transaction, and hands calls to dispatchTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {
    public AidlStub(String descriptor) {
        super();
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0x00FFFFFF lie outside the user call range, so Binder's own handler gets
        // them first; any it does not handle still reach dispatchTransaction.
        if (code > 0x00FFFFFF) {
            if(super.onTransact(code, data, reply, flags)){
                return true;
            }
        }
        else {

            // User-range calls must begin with the matching descriptor token, or enforceInterface
            // throws before dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // By default every code is reported as unhandled.
        return false;
    }
}
