package unnamed;

import com.google.android.gms.location.DeviceOrientation;

/**
 * Listener for device orientation updates.
 */
public interface DeviceOrientationListener {
    /**
     * Provides a device orientation update.
     *
     * @param deviceOrientation new device orientation value
     */
    void onDeviceOrientationChanged(@NonNull DeviceOrientation deviceOrientation);
}
