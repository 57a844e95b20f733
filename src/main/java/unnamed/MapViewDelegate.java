/*
 * Declares an IInterface contract for a map view: Bundle-based create, save and restore of state,
 * lifecycle-style calls, accessors for a controller and a view, and an asynchronous ready
 * callback. Every method may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MapViewDelegate extends IInterface {
    void create(@NonNull Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void saveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void finish() throws RemoteException;

    @NonNull
    MapController getMapController() throws RemoteException;

    @NonNull
    MapFragmentView getView() throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    void restoreState(@NonNull Bundle bundle) throws RemoteException;
}
