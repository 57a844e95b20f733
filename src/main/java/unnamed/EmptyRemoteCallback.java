/*
 * Accepts a remote result code and ignores it, since onResult has no body.
 */
package unnamed;

import android.os.RemoteException;

public class EmptyRemoteCallback extends RemoteCallbackStub {
   @Override
   public void onResult(int resultCode) throws RemoteException {
   }

}
