/*
 * Binder interface with a single no-argument call, which can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteEventCallback extends IInterface {
   void dispatchEvent() throws RemoteException;
}
