/*
 * Rebuilds a zzeg from a parcel made of id-tagged fields. It loops over the headers and matches
 * each field id to a LocalVariable: a LocationRequest, a list of ClientIdentity entries, four
 * booleans, a string and a long. Afterwards it passes them to the zzeg constructor in a fixed
 * order. Fields missing from the parcel keep the defaults set before the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestCreator implements Parcelable.Creator {
    public LocationRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // If field 14 is absent, the long stays at Long.MAX_VALUE, and the other fields stay null
        // or false.
        long longValue = Long.MAX_VALUE;
        LocationRequest request = null;
        ArrayList clients = null;
        String text = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        // Fields can arrive in any order because each one is matched by id. Only ids 1, 5, 8, 9
        // and 11 to 14 are read into values.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            switch ((char) header) {
                case 1:
                    request = SafeParcelReader.C(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    clients = SafeParcelReader.L(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 8:
                    firstFlag = SafeParcelReader.P(parcel, header);
                    break;
                case 9:
                    secondFlag = SafeParcelReader.P(parcel, header);
                    break;
                case 11:
                    thirdFlag = SafeParcelReader.P(parcel, header);
                    break;
                case 12:
                    fourthFlag = SafeParcelReader.P(parcel, header);
                    break;
                case 13:
                    text = SafeParcelReader.G(parcel, header);
                    break;
                case 14:
                    longValue = SafeParcelReader.c0(parcel, header);
                    break;
                // Any id not listed above falls into this branch, so it is not stored in any
                // value.
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // The flags are passed in id order 8, 9, 11, 12, whatever order they arrived in.
        return new zzeg(request, clients, firstFlag, secondFlag, thirdFlag, fourthFlag, text, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // This supplies typed arrays for Parcelable array reads.
        return new zzeg[i];
    }

    public LocationRequestCreator(int i) {
    }
}
