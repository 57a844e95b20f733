/*
 * Captures an event record, name, origin and flag so they can be delivered later on whatever
 * thread runs this task. run passes them unchanged to a component reached through the measurement
 * service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeferredEventTask implements Runnable {
   public final EventRecord2 record;
   public final String eventName;
   public final String origin;
   public final boolean enabled;
   public final AppMeasurementDynamiteService service;

   public DeferredEventTask(AppMeasurementDynamiteService service, EventRecord2 record, String eventName, String origin, boolean enabled) {
      this.record = record;
      this.eventName = eventName;
      this.origin = origin;
      this.enabled = enabled;
      this.service = service;
   }

   @Override
   public final void run() {
      this.service.j.F().K(this.record, this.eventName, this.origin, this.enabled);
   }
}
