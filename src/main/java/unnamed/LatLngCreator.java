/*
 * Rebuilds a Google Maps LatLng from a safe-parcel record in a Parcel. createFromParcel reads the
 * object header to learn where the record ends, then reads field headers until the parcel position
 * reaches that end. Field 2 sets the latitude, field 3 sets the longitude, and any other field is
 * skipped. A coordinate whose field never appears stays at 0.0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {

    public LatLngCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        double lat = 0.0;
        double lng = 0.0;

        int endSignature = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < endSignature) {
            int currentInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which hold the field id,
            // so the switch compares field ids: a header carrying id 3 selects the longitude.
            switch ((char) currentInt) {
                case 2:
                    lat = SafeParcelReader.readDouble(parcel, currentInt);
                    break;
                case 3:
                    lng = SafeParcelReader.readDouble(parcel, currentInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, currentInt);
            }
        }

        // Throws if reading did not stop exactly at the record end, so a record with a malformed
        // length is rejected rather than accepted.
        SafeParcelReader.ensureAtEnd(parcel, endSignature);

        return new LatLng(lat, lng);
    }

    @Override
    public final Object[] newArray(int size) {
        // Creates a typed LatLng array of the requested size, as Parcelable.Creator requires.
        return new LatLng[size];
    }
}
