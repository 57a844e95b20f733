/*
 * Rebuilds a zac from a Parcel with the same tagged-field loop: id 1 fills versionCode, 2 text and
 * 3 value, while other ids go to h0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

/**
 * Creates Zac objects.
 */

public final class ZacParcelCreator implements Parcelable.Creator {
   public ZacParcelCreator() {}

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.i0(parcel);
      String text = null;
      int value = 0;
      int versionCode = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the low 16 bits of the header pick the field, so 0x00080002 selects id 2 and fills
         // text.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.h0(parcel, header);
               } else {
                  value = SafeParcelReader.Z(parcel, header);
               }
            } else {
               text = SafeParcelReader.G(parcel, header);
            }
         } else {
            versionCode = SafeParcelReader.Z(parcel, header);
         }
      }

      SafeParcelReader.N(parcel, end);
      // Arguments go in versionCode, text, value order; missing fields stay 0 or null.
      return new zac(versionCode, text, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zac[size];
   }
}
