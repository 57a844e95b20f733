/*
 * Handles binder transaction code 1 by wrapping the passed binder as a RemoteDelegate, calling
 * handle and replying with the boolean as an int; any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import protection.crypto.StringDecoder;

public abstract class AbstractStub extends BinderStub implements DelegateCallback {
   public AbstractStub() {
      super(StringDecoder.decode("PVCxAr"));
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
         RemoteDelegate delegate = RemoteDelegateStub.asInterface(data.readStrongBinder());
         ParcelUtils.enforceNoDataAvail(data);
         // The code parameter is reused to hold the reply value: 1 for true, 0 for false.
         code = this.handle(delegate) ? 1 : 0;
         reply.writeNoException();
         reply.writeInt(code);
         return true;
      } else {
         return false;
      }
   }
}
