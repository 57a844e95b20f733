/*
 * Fetches the app instance id from a remote measurement service and hands the result to a
 * listener. When analytics storage consent is denied, it clears the id in both the identity and
 * the preferences and makes no remote call. Otherwise it asks the remote service, stores a
 * non-null id in both places, and calls onServiceCallCompleted. A missing service or a
 * RemoteException is logged instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

import obfuscation.strings.StringDecoder;

public final class AppInstanceIdFetcher implements Runnable {
    public final zzo appInfo;
    public final EventRecord2 listener;
    public final MeasurementServiceClient measurementService;

    public AppInstanceIdFetcher(MeasurementServiceClient measurementService, zzo appInfo, EventRecord2 listener) {
        this.appInfo = appInfo;
        this.listener = listener;
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        String errorMessage = StringDecoder.decode("PVCVTE");
        String appInstanceId = null;
        try {
            if (!this.measurementService.runtime.getPreferences().getConsentSettings().isGranted(ConsentSettings.Type.ANALYTICS_STORAGE)) {
                this.measurementService.runtime.getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                // Both the in-memory identity and the persisted preference are cleared, so neither
                // keeps an earlier id.
                this.measurementService.runtime.getIdentity().setAppInstanceId(null);
                this.measurementService.runtime.getPreferences().appInstanceId.set(null);
                return;
            }
            MeasurementServiceClient client = this.measurementService;
            RemoteMeasurementService remoteService = client.remoteService;
            // With no bound service nothing is fetched, and the finally block sends null.
            if (remoteService == null) {
                client.runtime.getLogger().error.log(errorMessage);
                return;
            }
            Checks.checkNotNull(this.appInfo);
            appInstanceId = remoteService.getAppInstanceId(this.appInfo);
            // A null id leaves any earlier stored id in place, but onServiceCallCompleted still
            // runs.
            if (appInstanceId != null) {
                this.measurementService.runtime.getIdentity().setAppInstanceId(appInstanceId);
                this.measurementService.runtime.getPreferences().appInstanceId.set(appInstanceId);
            }
            MeasurementServiceClient.onServiceCallCompleted(this.measurementService);
        } catch (RemoteException remoteException) {
            this.measurementService.runtime.getLogger().error.log(errorMessage, (Object)remoteException);
        } finally {
            // the listener always receives the id, or null when none was fetched
            this.measurementService.runtime.getUtils().sendString(this.listener, appInstanceId);
        }
    }
}
