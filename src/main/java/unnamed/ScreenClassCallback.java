/*
 * A remote task that asks the owner's MeasurementService for the current screen class and hands
 * the result to a BundleCallback. reportEmpty delivers null to the same callback instead.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenClassCallback extends ConditionalUserProperties.RemoteTask
{
    public final BundleCallback listener;
    public final ConditionalUserProperties owner;
    
    public ScreenClassCallback(final ConditionalUserProperties owner, final BundleCallback listener) {
        // owner.super ties this subclass of the inner class RemoteTask to the given enclosing
        // instance, passing true.
        owner.super(true);
        this.listener = listener;
        this.owner = owner;
    }
    
    @Override
    public final void reportEmpty() {
        this.listener.onResult(null);
    }
    
    @Override
    public final void getCurrentScreenClass2() throws RemoteException {
        // The service is read from the owner at run time and checked for null before use.
        final MeasurementService service = this.owner.service;
        Checks.checkNotNull(service);
        service.getCurrentScreenClass(this.listener);
    }
}
