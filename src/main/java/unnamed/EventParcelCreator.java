package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzon;

public final class EventParcelCreator implements Parcelable.Creator {
   public EventParcelCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.i0(parcel);
      String firstString = null;
      Long longObject = null;
      Float floatObject = null;
      String secondString = null;
      String thirdString = null;
      Double doubleObject = null;
      long longValue = 0L;
      int intValue = 0;

      // Each field header carries its field id in the low 16 bits.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch((char)header) {
         case '\u0001':
            intValue = SafeParcelReader.Z(parcel, header);
            break;
         case '\u0002':
            firstString = SafeParcelReader.G(parcel, header);
            break;
         case '\u0003':
            longValue = SafeParcelReader.c0(parcel, header);
            break;
         case '\u0004':
            longObject = SafeParcelReader.d0(parcel, header);
            break;
         case '\u0005':
            floatObject = SafeParcelReader.W(parcel, header);
            break;
         case '\u0006':
            secondString = SafeParcelReader.G(parcel, header);
            break;
         case '\u0007':
            thirdString = SafeParcelReader.G(parcel, header);
            break;
         case '\b':
            doubleObject = SafeParcelReader.U(parcel, header);
            break;
         default:
            SafeParcelReader.h0(parcel, header);
         }
      }

      SafeParcelReader.N(parcel, end);
      return new zzon(intValue, firstString, longValue, longObject, floatObject, secondString, thirdString, doubleObject);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzon[size];
   }

   public EventParcelCreator(int i) {
   }
}
