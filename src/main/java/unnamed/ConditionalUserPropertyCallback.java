/*
 * Queued operation that, when executed, sends a bundle of conditional user property parameters
 * plus the inherited timestamp to the owner's measurement service.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ConditionalUserPropertyCallback extends ConditionalUserProperties.Operation {
    public final Bundle params;
    public final ConditionalUserProperties owner;

    public ConditionalUserPropertyCallback(ConditionalUserProperties conditionalUserProperties, Bundle bundle) {
        conditionalUserProperties.super(true);
        this.params = bundle;
        this.owner = conditionalUserProperties;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read from the owner when the operation runs, not when it is built, and it
        // is checked for null before use.
        MeasurementService service = this.owner.service;
        Checks.checkNotNull(service);
        service.setConditionalUserProperty(this.params, this.timestamp);
    }
}
