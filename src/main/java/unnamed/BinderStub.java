/*
 * Binder stub that handles only transaction code 1, by calling handleCall and writing a success
 * reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import crypto.strings.StringDecoder;

 public abstract class BinderStub extends StubBase implements ServiceInterface {
 public BinderStub() {
  super(StringDecoder.decode("PVCBV"));
 }

 @Override
 public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
  // Any other code returns false, which marks the transaction as not handled here.
  if (code ==  1) {
   this.handleCall();
   reply.writeNoException();
   return true;
  } else {
   return false;
  }
 }
}
