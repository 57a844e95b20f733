/*
 * Parcelable creator that rebuilds a GoogleSignInOptionsExtensionParcelable from a safe-parcel
 * stream. createFromParcel reads the object header to find where the object ends, then reads field
 * headers until that position. Fields 1 and 2 are read as ints and field 3 as a Bundle; any other
 * field is skipped. Fields absent from the stream keep the defaults 0, 0 and null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtensionParcelCreator implements Parcelable.Creator {
    public ExtensionParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int f = SafeParcelReader.validateObjectHeader(parcel);
        Bundle extras = null;
        int version = 0;
        int dataPosition = 0;
        while (parcel.dataPosition() < f) {
            int index = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which hold the field id; the
            // full header is still passed to each reader.
            switch ((char) index) {
                case 1:
                    dataPosition = SafeParcelReader.readInt(parcel, index);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, index);
                    break;
                case 3:
                    extras = SafeParcelReader.createBundle(parcel, index);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, index);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, f);
        return new GoogleSignInOptionsExtensionParcelable(dataPosition, version, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }

    public ExtensionParcelCreator(int unused) {}
}
