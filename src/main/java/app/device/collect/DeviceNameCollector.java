/*
 * Builds a display name from Build.MANUFACTURER and Build.MODEL, capitalizing the first letter,
 * and stores it on the DeviceContext.
 */
package app.device.collect;

import android.content.Context;
import android.os.Build;

import app.trust.model.DeviceContext;

import crypto.StringDecoder;

import unnamed.StringAppender;

public class DeviceNameCollector implements Collector<DeviceContext> {

    /**
     * Null or empty input yields a decoded fallback string rather than null.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return StringDecoder.decode("PVsP");
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    @Override
    public void collectAndSet(Context context, DeviceContext deviceContext) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive, so a model that begins with the manufacturer name in a
        // different case still gets the manufacturer added in front.
        if (model.startsWith(manufacturer)) {
            deviceContext.setDeviceName(capitalize(model));
        } else {
            deviceContext.setDeviceName(StringAppender.appendThree(new StringBuilder(), capitalize(manufacturer), StringDecoder.decode("PVsY"), model));
        }
    }

}
