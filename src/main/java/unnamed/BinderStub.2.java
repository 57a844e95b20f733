/*
 * Binder base that answers transaction code 1 by calling notifyEvent and writing a no-exception
 * reply; any other code returns false, leaving that transaction unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

public abstract class BinderStub
        extends TransactionBinder
        implements RemoteNotifier {
    public BinderStub() {
        super(StringDecoder.decode("PVCBiJ"));
    }

    @Override
    public final boolean handleTransaction(int code, Parcel arguments, Parcel result, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        this.notifyEvent();
        result.writeNoException();
        return true;
    }
}
