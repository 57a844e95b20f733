/*
 * Runs as a remote task that registers the stored listener on the owning service's measurement
 * API. The api field is checked for null before registration when execute runs.
 */
package unnamed;

import android.os.RemoteException;

public final class MeasurementRegistration extends MeasurementService.Stub {
   public final MeasurementService service;

   public MeasurementRegistration(MeasurementService owner, MeasurementService.Listener eventListener) {
      listener = eventListener;
      service = owner;
      owner.super(true);
   }

   public final MeasurementService.Listener listener;

   @Override
   public final void execute() throws RemoteException {
      MeasurementApi api = this.service.api;
      NullGuard.checkNotNull(api);
      api.registerOnMeasurementEventListener(this.listener);
   }
}
