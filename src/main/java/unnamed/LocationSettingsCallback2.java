/*
 * Binder interface whose onResult receives a LocationSettingsResult and may throw RemoteException
 * across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public interface LocationSettingsCallback2 extends IInterface {
    public void onResult(LocationSettingsResult result) throws RemoteException;
}
