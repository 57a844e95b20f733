/*
 * Handles one binder transaction. Code 1 reads a binder, turns it into a ResultPayload through
 * ResultPayloadProxy, finishes the read and passes the payload to the subclass's onResult. Any
 * other code returns false, so the base class can deal with it.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

public abstract class AbstractCallbackStub extends CallbackStubBase implements ResultCallback2 {
    public AbstractCallbackStub() {
        super(StringDecoder.decode("PVCeES"));
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            ResultPayload resultData = ResultPayloadProxy.asInterface(data.readStrongBinder());
            ParcelUtils.finishRead(data);
            onResult(resultData);
            reply.writeNoException();
        } else {
            return false;
        }
        return true;
    }
}
