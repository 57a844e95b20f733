/*
 * Declares a binder interface for driving a hosted map view. Its methods create and initialize the
 * view, are named after lifecycle events, save and restore state in bundles, and request the map
 * asynchronously. Every method declares RemoteException because an implementation may be a proxy
 * whose calls cross a binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapLifecycleCallbacks extends IInterface
{
    void onCreate(@NonNull Bundle bundle) throws RemoteException;

    @NonNull
    MapFragmentView createMapView(@NonNull MapFragmentView layoutInflaterView,
                                  @NonNull MapFragmentView viewGroupView, @NonNull Bundle bundle) throws RemoteException;

    void onRestoreState(@NonNull Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    boolean isReady() throws RemoteException;

    @NonNull
    MapController getMapView() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    void getMapAsync(MapReadyCallback mapReadyCallback) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onEnter() throws RemoteException;

    void onExit() throws RemoteException;

    /**
     * The map options may be null; the view wrapper and the bundle are marked non-null.
     */
    void initialize(@NonNull MapFragmentView fragmentView, @Nullable GoogleMapOptions googleMapOptions, @NonNull Bundle bundle) throws RemoteException;
}
