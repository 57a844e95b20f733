/*
 * Binder callback interface whose single method receives a RemoteResult and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback2 extends IInterface
{
    void onResult(RemoteResult result) throws RemoteException;
}
