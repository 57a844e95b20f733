/*
 * Stand-in for the device-name library that FeedbackActivity calls (com.github.device.id, served by
 * no registry): it names a device by its model. Without the library's database of market names,
 * the name of a model is the model itself.
 */
package com.github.device.id;

import android.content.Context;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static DeviceIdentifier from(Context context) {
        return new DeviceIdentifier();
    }

    public String getId(String model) {
        return model;
    }
}
