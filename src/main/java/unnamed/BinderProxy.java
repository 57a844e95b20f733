/*
 * Sends requests through an IBinder using transaction code 1 and a fixed interface descriptor.
 * Callers build a parcel with obtainRequestParcel, fill it, then hand it to transactAndRead, which
 * consumes it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor = StringDecoder.decode("PVCUnu");

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override

    public final IBinder asBinder() {

        return binder;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transactAndRead(Parcel params) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            // Flags 0 makes the call wait for the reply.
            this.binder.transact(1, params, response, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            response.readException();
            return response;
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            // Params is recycled on every path, so callers must not reuse it after this call.
            params.recycle();
        }
    }
}
