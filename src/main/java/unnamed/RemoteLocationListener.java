/*
 * IInterface callback receiving Location updates across processes; each call may fail with
 * RemoteException.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteLocationListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
