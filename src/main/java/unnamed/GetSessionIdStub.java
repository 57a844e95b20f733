/*
 * Service task that asks the measurement client's bound service for the session id and reports it
 * through the callback. execute passes owner.service through Checks.requireNonNull first, and
 * onFailure hands null to the same callback, so callers must accept a null result.
 */
package unnamed;

import android.os.RemoteException;

public final class GetSessionIdStub extends MeasurementClient.ServiceTask {
    public final ResultCallback callback;
    public final MeasurementClient owner;

    public GetSessionIdStub(MeasurementClient client, ResultCallback resultCallback) {
        client.super(true);
        this.callback = resultCallback;
        this.owner = client;
    }

    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = this.owner.service;
        Checks.requireNonNull(service);
        ((MeasurementService) service).getSessionId(this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}
