/*
 * Gives the DeviceContext a random id that stays fixed across runs. A UUID is created on first
 * use, kept in private SharedPreferences, and then cached in the instance.
 */
package app.device.collect;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.trust.model.DeviceContext;

import crypto.StringDecoder;

public class UniqueIdCollector implements Collector<DeviceContext> {

    private static final String UNIQUE_ID = StringDecoder.decode("PVsT");

    private String uniqueID = null;

    @Override
    public void collectAndSet(Context context, DeviceContext deviceContext) {
        // Preferences are read only once per instance. The same decoded name serves as both the
        // file name and the key.
        if (uniqueID == null) {
            String name = StringDecoder.decode("PVsR");
            SharedPreferences sharedPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            uniqueID = sharedPrefs.getString(name, null);
            if (uniqueID == null) {
                uniqueID = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(name, uniqueID);
                // commit writes synchronously, so the new id is stored before it is set on the
                // context.
                editor.commit();
            }
        }

        deviceContext.setDeviceId(uniqueID);

    }
}
