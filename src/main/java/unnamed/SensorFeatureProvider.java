/*
 * Reports one piece of device metadata: whether a default proximity sensor is present. The answer
 * is stored as one of two decoded values under a single decoded key, in a new map on each call.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

import java.util.LinkedHashMap;
import java.util.Map;

import crypto.strings.StringDecoder;

public final class SensorFeatureProvider implements MetadataProvider {
    public SensorFeatureProvider() {
    }

    @Override
    public final String getName() {
        return StringDecoder.decode("PVCXh");
    }

    @Override
    public final Map collectInfo(Context context) {
        String sensorFollowing;
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("PVCXc"));
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        // The service is looked up by a decoded name and checked with Intrinsics.checkNotNull
        // before being cast to SensorManager; any other service type would fail the cast.
        Object systemService = context.getSystemService(StringDecoder.decode("PVCXt"));
        Intrinsics.checkNotNull(systemService, StringDecoder.decode("PVCXj"));
        // 8 is Sensor.TYPE_PROXIMITY
        if (((SensorManager) systemService).getDefaultSensor(8) != null) {
            sensorFollowing = StringDecoder.decode("PVCX7");
        } else {
            sensorFollowing = StringDecoder.decode("PVCXv");
        }
        linkedHashMap.put(StringDecoder.decode("PVCXC"), sensorFollowing);
        return linkedHashMap;
    }

    public SensorFeatureProvider(int unused) {
    }
}
