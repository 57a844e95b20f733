/*
 * Receives a remote dispatch, wraps its Payload in a StreetViewPanoramaWrapper and hands that
 * wrapper to the stored ResultListener.
 */
package unnamed;

import android.os.RemoteException;

public final class ParcelCallbackAdapter extends CallbackStub {

    public final ResultListener listener;

    public ParcelCallbackAdapter(Host host, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void dispatch(Payload payload) throws RemoteException {
        StreetViewPanoramaWrapper wrapper = new StreetViewPanoramaWrapper(payload);
        this.listener.accept(wrapper);
    }
}
