/*
 * Remote interface with two calls, each of which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteLifecycleCallbacks extends IInterface {
    public void notifyCallback(LocationCallback listener) throws RemoteException;

    public void deactivate() throws RemoteException;
}
