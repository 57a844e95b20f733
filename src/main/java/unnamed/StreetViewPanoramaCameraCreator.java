/*
 * Rebuilds a StreetViewPanoramaCamera from a safe-parcel Parcel by scanning tagged fields up to
 * the end position given by the object header. Fields 2, 3 and 4 are read as floats into the
 * first, second and third constructor arguments. Any missing field stays 0.0, and any other id is
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaCameraCreator implements Parcelable.Creator {
    @Override
    public final StreetViewPanoramaCamera createFromParcel(Parcel parcel) {
        int i0 = SafeParcelReader.validateObjectHeader(parcel);
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        while (parcel.dataPosition() < i0) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id, while readFloat and
            // skipUnknownField still receive the whole header int.
            char c = (char) readInt;
            if (c == 2) {
                f = SafeParcelReader.readFloat(parcel, readInt);
            } else if (c == 3) {
                f2 = SafeParcelReader.readFloat(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                f3 = SafeParcelReader.readFloat(parcel, readInt);
            }
        }
        // Checks that the scan stopped exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, i0);
        return new StreetViewPanoramaCamera(f, f2, f3);
    }

    @Override
    public final StreetViewPanoramaCamera[] newArray(int i) {
        return new StreetViewPanoramaCamera[i];
    }

    public StreetViewPanoramaCameraCreator() {
    }

    public StreetViewPanoramaCameraCreator(int i) {
    }
}
