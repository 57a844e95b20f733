/*
 * Records how many input devices the system reports and stores that count in an InputDeviceInfo on
 * the DeviceInfo. It also stores one line per device, formatted from its position, id and
 * InputDevice object.
 */
package app.device.collect;

import android.content.Context;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;

import device.model.DeviceInfo;
import device.model.InputDeviceInfo;

import crypto.StringDecoder;

public class InputDeviceCollector implements Collector<DeviceInfo> {

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        int[] ids = InputDevice.getDeviceIds();
        InputDeviceInfo inputDevice = new InputDeviceInfo();

        // With no ids, the count and list stay at InputDeviceInfo's defaults, but the object is
        // still set.
        if (ids.length > 0) {
            inputDevice.setDeviceCount(ids.length);
            List<String> devList = new ArrayList<String>(ids.length);
            for (int iDv = 0; iDv < ids.length; iDv++) {
                int id = ids[iDv];
                devList.add(String.format(StringDecoder.decode("PVsV"), iDv, id, InputDevice.getDevice(id)));
            }

            inputDevice.setDevices(devList);
        }

        deviceInfo.setInputDevice(inputDevice);
    }

}
