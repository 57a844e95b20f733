/*
 * Runs as a remote call that asks the owner's measurement service for the app instance id and
 * passes the answer to the callback. If the call fails, the callback receives null instead.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdTask extends ConditionalUserProperties.RemoteCall {
    public final InstanceIdReceiver callback;
    public final ConditionalUserProperties owner;

    public AppInstanceIdTask(ConditionalUserProperties owner, InstanceIdReceiver callback) {
        owner.super(true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementBinder service = this.owner.service;
        // execute needs the owner's service to be set when it runs, because the request goes
        // straight to that binder.
        NullChecks.checkNotNull(service);
        service.getAppInstanceId(this.callback);
    }

    @Override
    public final void onFailure() {
        // The callback gets null on failure, so receivers must treat null as "no id available".
        this.callback.receive(null);
    }
}
