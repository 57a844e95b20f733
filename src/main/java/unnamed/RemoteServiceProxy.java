/*
 * Binder client for a remote interface whose descriptor comes from StringDecoder.decode. Each
 * method sends one transaction code with a fresh data parcel from obtainData, takes the reply
 * parcel from transactAndReadReply, reads a single value and recycles the reply. Codes 1 to 5 must
 * match the remote side's handling of the int, primary, secondary, extra and map requests.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import crypto.strings.StringDecoder;

public final class RemoteServiceProxy extends RemoteProxyBase implements RemoteService {
    public RemoteServiceProxy(final IBinder binder) {
        super(binder, StringDecoder.decode("PVCnef"));
    }

    @Override
    public final String getExtraValue() throws RemoteException {
        final Parcel parcel = this.transactAndReadReply(4, this.obtainData());
        final String string = parcel.readString();
        // The value is read before recycle, because a recycled parcel must not be read again.
        parcel.recycle();
        return string;
    }

    @Override
    public final int getInt() throws RemoteException {
        final Parcel parcel = this.transactAndReadReply(1, this.obtainData());
        final int value = parcel.readInt();
        parcel.recycle();
        return value;
    }

    @Override
    public final String getPrimaryValue() throws RemoteException {
        final Parcel parcel = this.transactAndReadReply(2, this.obtainData());
        final String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final String getSecondaryValue() throws RemoteException {
        final Parcel parcel = this.transactAndReadReply(3, this.obtainData());
        final String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final Map getValues() throws RemoteException {
        final Parcel parcel = this.transactAndReadReply(5, this.obtainData());
        final HashMap map = ParcelUtils.readHashMap(parcel);
        parcel.recycle();
        return map;
    }
}
