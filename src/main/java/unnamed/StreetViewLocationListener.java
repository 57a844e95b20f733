/*
 * Binder interface that delivers a Street View panorama location to a listener; each call may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public interface StreetViewLocationListener extends IInterface {
    void onLocation(StreetViewPanoramaLocation streetViewPanoramaLocation) throws RemoteException;
}
