/*
 * Reads the real size and density of the display into a DisplayInfo on the DeviceInfo. Real
 * metrics cover the full panel, including system bars, rather than just the app window.
 */
package app.device.collect;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import device.model.DisplayInfo;
import device.model.DeviceInfo;

import crypto.StringDecoder;

public class DisplayCollector implements Collector<DeviceInfo> {

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode("PVsA"));
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            // Context.getDisplay needs API 30 and throws UnsupportedOperationException for
            // contexts that have no display, such as an application context.
            context.getDisplay().getRealMetrics(metrics);
        } catch (UnsupportedOperationException e) {
            // Context not tied to a display: fall back to the window manager's default display
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        }
        DisplayInfo displayMetrics = new DisplayInfo();
        displayMetrics.setDensity(metrics.density);
        displayMetrics.setHeight(metrics.heightPixels);
        displayMetrics.setWidth(metrics.widthPixels);
        displayMetrics.setScaledDensity(metrics.scaledDensity);
        displayMetrics.setXdpi(metrics.xdpi);
        displayMetrics.setYdpi(metrics.ydpi);
        deviceInfo.setDisplayMetrics(displayMetrics);
    }
}
