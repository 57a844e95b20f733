/*
 * Binder listener interface that receives Event objects through dispatchEvent, which can fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventListener4 extends IInterface {

    void dispatchEvent(Event event) throws RemoteException;

}
