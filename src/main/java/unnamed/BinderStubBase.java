/*
 * Binder stub under a fixed descriptor; it accepts transaction 1, which carries one int, and hands
 * that int to the subclass's onIntReceived.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

public abstract class BinderStubBase
extends BinderStub
implements IntCallback {
  public BinderStubBase() {
    super(StringDecoder.decode("PVCkmp"));
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Any other transaction code returns false, so the call is reported as not handled.
    if (code == 1) {
      int value = data.readInt();
      ParcelWriter.finishReading(data);
      this.onIntReceived(value);
      return true;
    }
    return false;
  }
}
