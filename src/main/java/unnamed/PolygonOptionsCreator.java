/*
 * Rebuilds PolygonOptions from a Parcel written as a run of tagged fields. The value returned by
 * SafeParcelReader.i0 marks where the object ends. Each loop step reads a field header and
 * dispatches on its id to a reader that fills one local, and ids without a case go to h0. After
 * the loop, N is called with the end position, and the locals are passed to the PolygonOptions
 * constructor in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;

public final class PolygonOptionsCreator implements Parcelable.Creator {
    public PolygonOptionsCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.i0(parcel);
        // Holes start as an empty list that field 3 fills in place; fields missing from the parcel
        // keep these zero, false or null defaults.
        ArrayList holes = new ArrayList<>();
        float elements8 = 0.0f;
        ArrayList list = null;
        int cap8 = 0;
        int visible2 = 0;
        boolean z = false;
        boolean polygonOptionBooleans2 = false;
        boolean z2 = false;
        int parStart6 = 0;
        float visible3 = 0.0f;
        ArrayList latLngArray = null;

        while (parcel.dataPosition() < b) {
            int visible4 = parcel.readInt();

            // The char cast keeps only the low 16 bits of the header as the field id; for example,
            // header 0x00080005 selects case 5.
            switch ((char) visible4) {
                case 2:
                    latLngArray = SafeParcelReader.L(parcel, visible4, LatLng.CREATOR);
                    break;
                case 3:
                    SafeParcelReader.b0(parcel, visible4, holes, PolygonOptionsCreator.class.getClassLoader());
                    break;
                case 4:
                    elements8 = SafeParcelReader.V(parcel, visible4);
                    break;
                case 5:
                    cap8 = SafeParcelReader.Z(parcel, visible4);
                    break;
                case 6:
                    visible2 = SafeParcelReader.Z(parcel, visible4);
                    break;
                case 7:
                    visible3 = SafeParcelReader.V(parcel, visible4);
                    break;
                case '\b':
                    z = SafeParcelReader.P(parcel, visible4);
                    break;
                case '\t':
                    polygonOptionBooleans2 = SafeParcelReader.P(parcel, visible4);
                    break;
                case '\n':
                    z2 = SafeParcelReader.P(parcel, visible4);
                    break;
                case 11:
                    parStart6 = SafeParcelReader.Z(parcel, visible4);
                    break;
                case '\f':
                    list = SafeParcelReader.L(parcel, visible4, PatternItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.h0(parcel, visible4);
                    break;
            }

        }
        SafeParcelReader.N(parcel, b);
        // Argument order must match the PolygonOptions constructor; swapping two locals of the
        // same type, such as cap8 and visible2, would still compile but would set the wrong
        // properties.
        return new PolygonOptions(latLngArray, holes, elements8, cap8, visible2, visible3, z, polygonOptionBooleans2, z2, parStart6, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolygonOptions[size];
    }

    public PolygonOptionsCreator(int i) {}
}
