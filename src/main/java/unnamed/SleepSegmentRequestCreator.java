/*
 * Rebuilds SleepSegmentRequest objects from a Parcel in the SafeParcel format. createFromParcel
 * reads field headers until it reaches the object's end position. It takes field 1 as a typed list
 * of zzas items and field 2 as an int, then constructs the request. newArray makes typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzas;

import java.util.ArrayList;

public final class SleepSegmentRequestCreator implements Parcelable.Creator {
    public SleepSegmentRequestCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i0 = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList list = null;
        int i = 0;
        // Fields may come in any order; each header's field id selects how the field is read, and
        // a field that never appears keeps its default, null or 0.
        while (parcel.dataPosition() < i0) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, where SafeParcel stores the field
            // id.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    i = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                list = SafeParcelReader.createTypedList(parcel, readInt, zzas.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, i0);
        return new SleepSegmentRequest(list, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SleepSegmentRequest[i];
    }

    /**
     * The int argument is ignored; it builds the same creator as the no-argument constructor.
     */
    public SleepSegmentRequestCreator(int i) {}
}
