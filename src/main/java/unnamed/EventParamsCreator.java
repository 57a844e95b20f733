package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

public final class EventParamsCreator implements Parcelable.Creator {
   public EventParamsCreator() {
   }

   @Override
   public final Object[] newArray(int i) {
      return new zzbf[i];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.i0(parcel);
      String name = null;
      zzbe params = null;
      String origin = null;
      long time = 0L;

      while (parcel.dataPosition() < end) {
         int readInt = parcel.readInt();
         // The low 16 bits of the header hold the field id.
         switch ((char) readInt) {
            case '\u0002':
               name = SafeParcelReader.G(parcel, readInt);
               break;
            case '\u0003':
               params = SafeParcelReader.C(parcel, readInt, zzbe.CREATOR);
               break;
            case '\u0004':
               origin = SafeParcelReader.G(parcel, readInt);
               break;
            case '\u0005':
               time = SafeParcelReader.c0(parcel, readInt);
               break;
            default:
               SafeParcelReader.h0(parcel, readInt);
         }
      }

      SafeParcelReader.N(parcel, end);
      return new zzbf(name, params, origin, time);
   }

   public EventParamsCreator(int i) {
   }
}
