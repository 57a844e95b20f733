/*
 * Parcelable creator that reads field headers while the parcel position is below end, then builds
 * a zzem from what it read. Field 1 is a string list, field 2 a PendingIntent and field 3 a
 * string; any other id goes to SafeParcelReader.h0. Fields that do not appear keep their defaults:
 * a null list, a null PendingIntent and a decoded default string.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzem;

import java.util.ArrayList;

import crypto.strings.StringDecoder;

public final class PendingIntentDataCreator implements Parcelable.Creator {
  public PendingIntentDataCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    String string = StringDecoder.decode("PVCkvi");
    ArrayList<String> arrayList = null;
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      // Each header int carries the field id, which the char cast extracts; for example, header
      // 0x00080003 selects field 3.
      int readInt = parcel.readInt();
      // The field id is the low 16 bits of the header
      switch ((char) readInt) {
        case 1:
          arrayList = SafeParcelReader.createStringList(parcel, readInt);
          break;
        case 2:
          pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
          break;
        case 3:
          string = SafeParcelReader.createString(parcel, readInt);
          break;
        default:
          SafeParcelReader.h0(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.N(parcel, end);
    return new zzem(arrayList, pendingIntent, string);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns an empty zzem array of the requested size, as Parcelable.Creator requires.
    return new zzem[size];
  }

  public PendingIntentDataCreator(int unused) {}
}
