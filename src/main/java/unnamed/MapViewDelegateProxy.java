/*
 * Client-side binder proxy that turns each call into a Parcel transaction. Every method fills a
 * parcel from obtainData with its arguments in a fixed order, sends it with its own transaction
 * code, and reads the reply. The reply is either one int or a binder interface converted back into
 * a MapFragmentView.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import protection.strings.StringDecoder;

public final class MapViewDelegateProxy extends BaseBinderProxy implements IInterface
{
    public MapViewDelegateProxy(IBinder iBinder)
    {
        // The base proxy receives the binder together with a descriptor string; every transaction
        // below goes through that binder.
        super(iBinder, StringDecoder.decode("PVCHt1"));
    }

    public final MapFragmentView createOverlay(MapFragmentView wrapper, String name,
                                               int value) throws RemoteException
    {
        // The receiving side reads the fields in the order they are written, so reordering these
        // writes or changing the transaction code breaks the call.
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        return ParcelHelper.readBinderInterface(transact(2, data));
    }

    public final int queryStatus(MapFragmentView wrapper, String name,
                                 boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(name);
        // A boolean is written as an int: 1 for true, 0 for false.
        data.writeInt(z ? 1 : 0);
        Parcel reply = transact(3, data);
        // The reply holds one int; the parcel is recycled only after that int has been read.
        int queryStatus = reply.readInt();
        reply.recycle();
        return queryStatus;
    }

    public final MapFragmentView createView(MapFragmentView wrapper, String name,
                                            int value) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        return ParcelHelper.readBinderInterface(transact(4, data));
    }

    public final int queryState(MapFragmentView wrapper, String name, boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(z ? 1 : 0);
        Parcel reply = transact(5, data);
        int queryState = reply.readInt();
        reply.recycle();
        return queryState;
    }

    public final int getApiVersion() throws RemoteException
    {
        // Sends no arguments of its own; only what obtainData placed in the parcel goes out.
        Parcel reply = transact(6, obtainData());
        int apiVersion = reply.readInt();
        reply.recycle();
        return apiVersion;
    }

    public final MapFragmentView createTimedView(MapFragmentView wrapper, String name,
                                                 boolean z, long j) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(z ? 1 : 0);
        // The long follows the flag int, so a reader must take them in the same order.
        data.writeLong(j);
        return ParcelHelper.readBinderInterface(transact(7, data));
    }

    public final MapFragmentView createOverlayWithView(MapFragmentView wrapper, String name,
                                                       int value, MapFragmentView otherWrapper) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelWriter.writeStrongInterface(data, otherWrapper);
        return ParcelHelper.readBinderInterface(transact(8, data));
    }
}
