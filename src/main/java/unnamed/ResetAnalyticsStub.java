/*
 * Service task that tells the client's bound service to reset analytics data, passing timestamp,
 * which is declared outside this class.
 */
package unnamed;

import android.os.RemoteException;

public final class ResetAnalyticsStub extends MeasurementClient.ServiceTask {
    public final MeasurementClient owner;

    public ResetAnalyticsStub(MeasurementClient client) {
        client.super(true);
        this.owner = client;
    }

    /**
     * No onFailure is overridden here, so failure handling comes from ServiceTask.
     */
    @Override
    public final void execute() throws RemoteException {
        MeasurementService service = this.owner.service;
        Checks.requireNonNull(service);
        ((MeasurementService) service).resetAnalyticsData(timestamp);
    }
}
