/*
 * Answers binder transaction code 1 by writing a no-exception header and then the boolean from
 * getResult as int 1 or 0; any other code returns false and is left unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

public abstract class BooleanResultStub extends BaseStub implements BooleanResultSource {
    public BooleanResultStub() {
        super(StringDecoder.decode("PVCH5w"));
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        } else {
            boolean result = getResult();
            reply.writeNoException();
            int marker = ParcelUtils.initToken;
            reply.writeInt(result ? 1 : 0);
            return true;
        }
    }
}
