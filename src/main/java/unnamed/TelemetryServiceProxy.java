/*
 * Binder client proxy that writes TelemetryData into a parcel and sends it to the remote service
 * as a one-way transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import obfuscation.strings.StringDecoder;

public final class TelemetryServiceProxy extends ProtoProxy implements IInterface {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("PVCAlp"));
    }

    public final void writeTelemetry(TelemetryData telemetryData) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeParcelable(parcel, telemetryData);
        // Transaction code 1 selects the remote call, and no reply is read from it here.
        transactOneway(1, parcel);
    }
}
