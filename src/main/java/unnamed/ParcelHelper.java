/*
 * Wraps a parcel's strong binder as a MapFragmentView, then recycles the parcel, so callers must
 * not reuse it.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelHelper {
   public static MapFragmentView readBinderInterface(Parcel parcel) {
      MapFragmentView result = MapFragmentView.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return result;
   }
}
