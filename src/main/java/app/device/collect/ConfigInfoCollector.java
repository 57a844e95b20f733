/*
 * Reads the device configuration requirements from the ActivityManager, which is looked up by a
 * decoded service name. It copies the GLES version and the required input features, keyboard,
 * navigation and touchscreen into a ConfigurationInfo2 set on the DeviceInfo.
 */
package app.device.collect;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import device.model.ConfigurationInfo2;
import device.model.DeviceInfo;

import crypto.StringDecoder;

public class ConfigInfoCollector implements Collector<DeviceInfo> {

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("PVsn"));
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        ConfigurationInfo2 info = new ConfigurationInfo2();
        // getGlEsVersion turns the packed version number into a major.minor string.
        info.setGlesVersion(configurationInfo.getGlEsVersion());
        info.setInputFeatures(configurationInfo.reqInputFeatures);
        info.setKeyboardType(configurationInfo.reqKeyboardType);
        info.setNavigation(configurationInfo.reqNavigation);
        info.setTouchScreen(configurationInfo.reqTouchScreen);
        deviceInfo.setConfigurationInfo(info);
    }
}
