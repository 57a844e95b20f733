/*
 * A binder stub that handles transaction code 1 by reading a PointOfInterest from the data parcel,
 * passing it to onPoiClick and then writing a no-exception reply. Every other code returns false
 * as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

import crypto.strings.StringDecoder;

public abstract class PointOfInterestBinderStub extends BinderStubBase implements PoiClickListener {
    public PointOfInterestBinderStub() {
        super(StringDecoder.decode("PVCdxP"));
    }

    @Override
    public final boolean dispatchTransaction(int transactCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (transactCode != 1) {
            return false;
        }
        PointOfInterest point = (PointOfInterest) ParcelReader.readTyped(data, PointOfInterest.CREATOR);
        ParcelReader.ensureFullyRead(data);
        onPoiClick(point);
        reply.writeNoException();
        return true;
    }
}
