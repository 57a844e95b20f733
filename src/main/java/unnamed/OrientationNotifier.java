/*
 * Passes one DeviceOrientation to a listener through ListenerHolder; the owner given to the
 * constructor is not kept. notifyListener casts the listener to DeviceOrientationListener. A
 * failed notification does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;

public final class OrientationNotifier implements ListenerHolder.Notifier {
   public final DeviceOrientation orientation;

   public OrientationNotifier(DeviceOrientationCallback owner, DeviceOrientation orientation) {
      this.orientation = orientation;
   }

   @Override
   public final void notifyListener(Object listener) {
      ((DeviceOrientationListener)listener).onDeviceOrientationChanged(this.orientation);
   }

   @Override
   public final void onNotifyListenerFailed() {
   }
}
