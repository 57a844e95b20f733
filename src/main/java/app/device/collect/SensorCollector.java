/*
 * Lists every sensor the SensorManager reports, one string per sensor formatted from its index and
 * the Sensor object, and stores the list on the DeviceInfo. A device with no sensors gets an empty
 * list.
 */
package app.device.collect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import device.model.DeviceInfo;

import crypto.StringDecoder;

public class SensorCollector implements Collector<DeviceInfo> {

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        SensorManager sensorManager = ((SensorManager) context.getSystemService(StringDecoder.decode("PVsp")));
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        List<String> sensorInfoList = new ArrayList<String>(sensors.size());
        if (sensors.size() > 0) {
            for (int i = 0; i < sensors.size(); i++) {
                Sensor sensor = sensors.get(i);
                sensorInfoList.add(String.format(StringDecoder.decode("PVs0"), i, sensor));
            }
        }

        deviceInfo.setSensors(sensorInfoList);
    }
}
