/*
 * Rebuilds ApiFeatureRequest objects from a Parcel by reading tagged fields until the end position
 * and passing them to the constructor, while newArray supplies typed arrays for the Parcelable
 * framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {

    public ApiFeatureRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.i0(parcel);
        ArrayList list = null;
        String s = null;
        String s1 = null;
        boolean b = false;
        while (parcel.dataPosition() < validate) {
            int n = parcel.readInt();
            // Casting to char keeps only the low 16 bits of n, and those bits pick the field, but
            // the full n is still handed to each reader.
            switch ((char) n) {
                case 1:
                    list = SafeParcelReader.L(parcel, n, Feature.CREATOR);
                    break;
                case 2:
                    b = SafeParcelReader.P(parcel, n);
                    break;
                case 3:
                    s1 = SafeParcelReader.G(parcel, n);
                    break;
                case 4:
                    s = SafeParcelReader.G(parcel, n);
                    break;
                default:
                    SafeParcelReader.h0(parcel, n);
                    break;
            }
        }
        SafeParcelReader.N(parcel, validate);
        // Field 3 fills the third constructor argument and field 4 the fourth, and any field
        // missing from the parcel stays null or false.
        return new ApiFeatureRequest(list, b, s1, s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ApiFeatureRequest[i];
    }

    public ApiFeatureRequestCreator(int i) {
    }
}
