/*
 * Rebuilds a FeatureStyle from a parcel by reading tagged fields up to the bound that i0 returns.
 * Fields 1 and 2 are read as Integer and fields 3 and 4 as Float, and all four are passed in that
 * order to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.FeatureStyle;

public final class FeatureStyleCreator implements Parcelable.Creator {
    public FeatureStyleCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.i0(parcel);
        // A field that is absent from the parcel stays null and reaches the FeatureStyle
        // constructor as null.
        Integer num = null;
        Integer num2 = null;
        Float f = null;
        Float f2 = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which are compared as the
            // field id; each read call still gets the full header.
            char c = (char) readInt;
            if (c == 1) {
                num = SafeParcelReader.readIntegerObject(parcel, readInt);
            } else if (c == 2) {
                num2 = SafeParcelReader.readIntegerObject(parcel, readInt);
            } else if (c == 3) {
                f = SafeParcelReader.readFloatObject(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.h0(parcel, readInt);
            } else {
                f2 = SafeParcelReader.readFloatObject(parcel, readInt);
            }
        }
        SafeParcelReader.N(parcel, i);
        return new FeatureStyle(num, num2, f, f2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FeatureStyle[i];
    }

    public FeatureStyleCreator(int ignored) {}
}
