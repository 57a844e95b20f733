/*
 * A binder stub that answers transaction code 1: it wraps the received binder in a
 * MapDelegateProxy, checks the parcel, then hands the controller to onControllerReady.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import protect.strings.StringDecoder;

public abstract class RemoteCallbackStub extends BinderBase implements RemoteInterface {
    public RemoteCallbackStub() {
        super(StringDecoder.decode("PVC9jP"));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, leaving the transaction unhandled.
        if (code != 1) {
            return false;
        }
        MapController mapController = new MapDelegateProxy(data.readStrongBinder());
        ParcelUtils.checkParcel(data);
        onControllerReady(mapController);
        reply.writeNoException();
        return true;
    }
}
