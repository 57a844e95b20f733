/*
 * Parcel creator that rebuilds a zav from a safe-parcel stream: it reads tagged fields until the
 * end position, keeps the five known ids, hands any other id to h0, and then builds the object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class ConnectionStatusCreator implements Parcelable.Creator {
    public ConnectionStatusCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new zav[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ConnectionResult connectionResult = null;
        IBinder iBinder = null;
        boolean field4 = false;
        int end = SafeParcelReader.i0(parcel);
        boolean field5 = false;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, e.g. header
            // 0x00080003 gives id 3.
            char c = (char) header;
            if (c == 1) {
                field1 = SafeParcelReader.Z(parcel, header);
            } else if (c == 2) {
                iBinder = SafeParcelReader.Y(parcel, header);
            } else if (c == 3) {
                connectionResult = SafeParcelReader.C(parcel, header, ConnectionResult.CREATOR);
            } else if (c == 4) {
                field4 = SafeParcelReader.P(parcel, header);
            } else if (c != 5) {
                // Any id outside 1 to 5 is passed to h0 together with its header.
                SafeParcelReader.h0(parcel, header);
            } else {
                field5 = SafeParcelReader.P(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Fields absent from the parcel keep their defaults of 0, null, null, false and false.
        return new zav(field1, iBinder, connectionResult, field4, field5);
    }

    /**
     * The int argument is ignored; this constructor and the no-argument one do the same.
     */
    public ConnectionStatusCreator(int i) {
    }
}
