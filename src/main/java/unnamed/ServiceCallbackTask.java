/*
 * Runnable that reads currentValue() from the service's j field and passes it, together with the
 * callback, to sendResult from j's utilities.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackTask implements Runnable {
    public final EventRecord2 callback;
    public final AppMeasurementDynamiteService service;

    public ServiceCallbackTask(AppMeasurementDynamiteService service, EventRecord2 callback) {
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.j.getUtils().sendResult(this.callback, this.service.j.currentValue());
    }
}
