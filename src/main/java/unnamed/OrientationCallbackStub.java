/*
 * Receiving side of a binder interface for panorama orientation changes. The constructor hands
 * BinderStub a decoded descriptor string. dispatchTransaction handles only code 1. It reads a
 * StreetViewPanoramaOrientation from the parcel, calls onOrientationChange, which a subclass
 * implements, and then writes a no-exception reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import protection.crypto.StringDecoder;

public abstract class OrientationCallbackStub extends BinderStub implements OrientationChangeListener {
  public OrientationCallbackStub() {
    super(StringDecoder.decode("PVCELJ"));
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code == 1) {
      StreetViewPanoramaOrientation orientation = (StreetViewPanoramaOrientation)ParcelCodec.readTyped(data, StreetViewPanoramaOrientation.CREATOR);
      // Both the read and this check finish before the listener is called. writeNoException comes
      // after the listener, so the success reply is written only once onOrientationChange returns.
      ParcelCodec.enforceNoDataAvail(data);
      onOrientationChange(orientation);
      reply.writeNoException();
      return true;
    } 
    // Returning false for any other code tells the caller that this stub did not handle the
    // transaction.
    return false;
  }
}
