package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zax;

public final class ScopesCreator
implements Parcelable.Creator {
  public ScopesCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    Scope[] scopes = null;
    int first = 0;
    int second = 0;
    int third = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char)header;
      if (fieldId != '\u0001') {
        if (fieldId != '\u0002') {
          if (fieldId != '\u0003') {
            if (fieldId != '\u0004') {
              SafeParcelReader.h0(parcel, header);
              continue;
            }
            scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
            continue;
          }
          third = SafeParcelReader.Z(parcel, header);
          continue;
        }
        second = SafeParcelReader.Z(parcel, header);
        continue;
      }
      first = SafeParcelReader.Z(parcel, header);
    }
    SafeParcelReader.N(parcel, end);
    return new zax(first, second, third, scopes);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zax[size];
  }

  public ScopesCreator(int i) {
  }
}
