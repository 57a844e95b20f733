/*
 * Receives location availability, result and removal callbacks and forwards each one to the
 * ListenerHolder it gets from its registration. Each event is wrapped in a notifier object that
 * carries this stub and, where there is one, the event payload. The holder is fetched again on
 * every callback, so a holder set through withListener applies to later callbacks.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends LocationCallbackBinder {

    public final ListenerHolderProvider registration;

    public LocationCallbackStub(final ListenerHolderProvider registration) {
        this.registration = registration;
    }

    public final ListenerHolderProvider getRegistration() {
        return this.registration;
    }

    @Override
    public final void onLocationAvailability(final LocationAvailability locationAvailability) throws RemoteException {
        // ListenerHolder.notifyListener delivers the notifier to the listener that the holder
        // keeps.
        this.registration.getListenerHolder().notifyListener(new AvailabilityNotifier(this, locationAvailability));
    }

    @Override
    public final void onLocationResult(final LocationResult locationResult) throws RemoteException {
        this.registration.getListenerHolder().notifyListener(new ResultNotifier(this, locationResult));
    }

    /**
     * Delegates to the registration and returns this for chaining. If the registration is a
     * ListenerRegistration, the call throws IllegalStateException.
     */
    public final LocationCallbackStub withListener(final ListenerHolder listenerHolder) {
        this.registration.setListenerHolder(listenerHolder);
        return this;
    }

    @Override
    public final void onRemoved() {
        // Removal is forwarded like the other callbacks, with a notifier that carries only this
        // stub.
        this.registration.getListenerHolder().notifyListener(new RemovalNotifier(this));
    }

    public final void clearLocations() {
        // Clears the listener held by the holder; no location data is stored here.
        this.registration.getListenerHolder().clear();
    }
}
