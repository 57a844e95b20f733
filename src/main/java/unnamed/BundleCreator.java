package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzbe;

public final class BundleCreator implements Parcelable.Creator {
    public BundleCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < i) {
            int c = parcel.readInt();
            // the low 16 bits of the header are the field id; field 2 holds the bundle
            if ((char) c != '\u0002') {
                SafeParcelReader.skipUnknownField(parcel, c);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, c);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new zzbe(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbe[i];
    }

    public BundleCreator(int i) {}
}
