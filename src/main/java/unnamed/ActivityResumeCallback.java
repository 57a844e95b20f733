/*
 * Task that reports an activity resume to the owner's measurement service: onResume takes the
 * owner's listener, requires it to be non-null, and passes it the activity wrapped by
 * ObjectWrapper together with the task's inherited timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityResumeCallback extends ConditionalUserProperties.Task {
   public final Activity activity;
   public final ConditionalUserProperties.ActivityCallbacks connection;

   public ActivityResumeCallback(ConditionalUserProperties.ActivityCallbacks connection, Activity activity) {
      // Task is an inner class of the owner's type, so this qualified super call makes the
      // connection's owner the task's enclosing instance.
      connection.owner.super(true);
      this.activity = activity;
      this.connection = connection;
   }

   @Override
   public final void onResume() throws RemoteException {
      MeasurementService service = this.connection.owner.listener;

      Checks.checkNotNull(service);
      service.onActivityResumed(ObjectWrapper.wrap(this.activity), timestamp);
   }
}
