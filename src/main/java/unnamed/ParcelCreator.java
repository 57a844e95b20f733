/*
 * Rebuilds a DataHolder from a parcel: SafeParcelReader.i0 gives the end position, and each
 * header's low 16 bits choose which SafeParcelReader call reads the field, with other ids passed
 * to h0. Fields never seen keep their null or 0 starting values. After the loop N is called with
 * the end position, the holder is built from columns, windows, status, metadata and version, and
 * q2 is called on it before it is returned.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
   public ParcelCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.i0(parcel);
      CursorWindow[] windows = null;
      Bundle metadata = null;
      String[] columns = null;
      int versionCode = 0;
      int statusCode = 0;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits as the field id, e.g. header 0x000803E8 selects
         // 1000.
         switch ((char)header) {
         case 1:
            columns = SafeParcelReader.H(parcel, header);
            break;
         case 2:
            windows = SafeParcelReader.K(parcel, header, CursorWindow.CREATOR);
            break;
         case 3:
            statusCode = SafeParcelReader.Z(parcel, header);
            break;
         case 4:
            metadata = SafeParcelReader.g(parcel, header);
            break;
         case 1000:
            versionCode = SafeParcelReader.Z(parcel, header);
            break;
         default:
            SafeParcelReader.h0(parcel, header);
         }
      }

      SafeParcelReader.N(parcel, end);
      DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
      holder.q2();
      return holder;
   }

   @Override
   public final Object[] newArray(int size) {
      return new DataHolder[size];
   }

   public ParcelCreator(int unused) {
   }
}
