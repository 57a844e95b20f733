/*
 * Client-side proxy that sends service callback calls over an IBinder under a fixed interface
 * descriptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzk;

import crypto.strings.StringDecoder;

public final class ServiceCallbacksProxy
extends RemoteProxyBase
implements ServiceCallback {
  public ServiceCallbacksProxy(IBinder iBinder) {
    super(iBinder, StringDecoder.decode("PVCT79"));
  }

  @Override
  public final void onPostInitialized(int code, IBinder iBinder, Bundle bundle) throws RemoteException {
    // Writes the code, the binder and the bundle in this order, which the receiving side must read
    // back in the same order, then sends the parcel as transaction 1.
    Parcel parcel = this.obtainParcel();
    parcel.writeInt(code);
    parcel.writeStrongBinder(iBinder);
    ParcelUtils.writeParcelable(parcel, bundle);
    this.sendParcel(1, parcel);
  }

  @Override
  public final void onValidationResult(int code, Bundle bundle) throws RemoteException {
    throw null;
  }

  @Override
  public final void onPostInitializedWithInfo(int code, IBinder iBinder, zzk info) throws RemoteException {
    throw null;
  }
}
