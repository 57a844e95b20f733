/*
 * Adapts a remote controller-ready callback to a local ReadyCallback by wrapping the received
 * MapController in a MapControllerWrapper. The MapSession argument is not kept.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackAdapter extends RemoteCallbackStub {

    public final ReadyCallback callback;

    public RemoteCallbackAdapter(final MapSession mapSession, final ReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onControllerReady(final MapController mapController) throws RemoteException {
        final MapControllerWrapper stub = new MapControllerWrapper(mapController);
        // A fresh wrapper is made for each callback, so ReadyCallback never sees the raw
        // MapController.
        this.callback.onReady(stub);
    }
}
