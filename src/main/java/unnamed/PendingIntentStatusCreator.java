/*
 * Parcel reader that rebuilds a zzee from a safe-parcel object. It reads field headers until the
 * object's end and picks each value by field id, skipping ids it does not take. It then checks the
 * end position and passes the code, two binders, PendingIntent and text to the constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzee;

public final class PendingIntentStatusCreator implements Parcelable.Creator {
   public PendingIntentStatusCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      IBinder firstBinder = null;
      IBinder secondBinder = null;
      PendingIntent pendingIntent = null;
      String text = null;
      int code = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header, which hold the field id, so for
         // example id 4 selects the PendingIntent.
         switch ((char)header) {
            case 1:
               code = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               firstBinder = SafeParcelReader.readIBinder(parcel, header);
               break;
            case 3:
               secondBinder = SafeParcelReader.readIBinder(parcel, header);
               break;
            case 4:
               pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
               break;
            // Id 5 is skipped like any unknown id, so its data is read past but not kept, and
            // fields that never appear keep null or 0.
            case 5:
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
            case 6:
               text = SafeParcelReader.createString(parcel, header);
         }
      }

      // Throws if reading did not stop exactly at end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzee(code, firstBinder, secondBinder, pendingIntent, text);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzee[size];
   }

   public PendingIntentStatusCreator(int i) {
   }
}
