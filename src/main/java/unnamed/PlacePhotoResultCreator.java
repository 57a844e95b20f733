/*
 * Parcelable creator that rebuilds a PlacePhotoResult from a safe-parcel. createFromParcel reads
 * the object header to find where the object ends. It then loops over the tagged fields, keeping
 * the status and the bitmap teleporter and skipping any unknown field, before building the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlacePhotoResult;

public final class PlacePhotoResultCreator implements Parcelable.Creator {
    public PlacePhotoResultCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel stays null in the result.
        Status status = null;
        BitmapTeleporter bitmapTeleporter = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, and these are matched as the field
            // id.
            switch ((char) readInt) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, readInt, Status.CREATOR);
                    break;
                case 2:
                    bitmapTeleporter = SafeParcelReader.createParcelable(parcel, readInt, BitmapTeleporter.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlacePhotoResult(status, bitmapTeleporter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlacePhotoResult[size];
    }

    public PlacePhotoResultCreator(int i) {}
}
