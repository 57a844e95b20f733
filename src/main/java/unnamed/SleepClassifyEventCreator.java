/*
 * Rebuilds a SleepClassifyEvent from a Parcel. It reads tagged fields until the parcel position
 * reaches the bound returned by SafeParcelReader.i0, then passes the nine collected values to the
 * constructor. newArray supplies a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.SleepClassifyEvent;

public final class SleepClassifyEventCreator implements Parcelable.Creator {
   public SleepClassifyEventCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.i0(parcel);
      boolean field8 = false;
      int field2 = 0;
      int field3 = 0;
      int field4 = 0;
      int field5 = 0;
      int field6 = 0;
      int field7 = 0;
      int field9 = 0;
      int field1 = 0;

      // Each pass reads one int header whose low 16 bits, taken by the char cast, select the
      // field; for example, a header whose low half is 8 fills the boolean. Fields may come in any
      // order, and any field absent from the parcel keeps its default of 0 or false.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // field ids 1 to 9 are passed to the SleepClassifyEvent constructor in order
         switch ((char)header) {
            case 1:
               field1 = SafeParcelReader.Z(parcel, header);
               break;
            case 2:
               field2 = SafeParcelReader.Z(parcel, header);
               break;
            case 3:
               field3 = SafeParcelReader.Z(parcel, header);
               break;
            case 4:
               field4 = SafeParcelReader.Z(parcel, header);
               break;
            case 5:
               field5 = SafeParcelReader.Z(parcel, header);
               break;
            case 6:
               field6 = SafeParcelReader.Z(parcel, header);
               break;
            case 7:
               field7 = SafeParcelReader.Z(parcel, header);
               break;
            case 8:
               field8 = SafeParcelReader.P(parcel, header);
               break;
            case 9:
               field9 = SafeParcelReader.Z(parcel, header);
               break;
            default:
               // Headers with unknown ids go to SafeParcelReader.h0 instead of filling a field, so
               // they never reach the constructor.
               SafeParcelReader.h0(parcel, header);
         }
      }

      SafeParcelReader.N(parcel, end);
      return new SleepClassifyEvent(field1, field2, field3, field4, field5, field6, field7, field8, field9);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SleepClassifyEvent[size];
   }

   public SleepClassifyEventCreator(int i) {
   }
}
