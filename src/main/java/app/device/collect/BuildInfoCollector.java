/*
 * Copies the fixed android.os.Build fields into a new BuildInfo and attaches it to the DeviceInfo
 * passed in. The only derived value is the build time, which is written as a localized date and a
 * localized time joined by a decoded separator.
 */
package app.device.collect;

import android.content.Context;
import android.os.Build;

import java.text.DateFormat;

import device.model.BuildInfo;
import device.model.DeviceInfo;

import crypto.StringDecoder;

public class BuildInfoCollector implements Collector<DeviceInfo> {

    private static final DateFormat dateFormat = DateFormat.getDateInstance();
    private static final DateFormat timeFormat = DateFormat.getTimeInstance();

    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        BuildInfo buildInfo = new BuildInfo();
        buildInfo.setBoard(Build.BOARD);
        buildInfo.setBootLoader(Build.BOOTLOADER);
        buildInfo.setBrand(Build.BRAND);
        buildInfo.setCpuABI(Build.CPU_ABI);
        buildInfo.setCpuABI2(Build.CPU_ABI2);
        buildInfo.setDevice(Build.DEVICE);
        buildInfo.setDisplay(Build.DISPLAY);
        buildInfo.setFingerprint(Build.FINGERPRINT);
        buildInfo.setHardware(Build.HARDWARE);
        buildInfo.setHost(Build.HOST);
        buildInfo.setId(Build.ID);
        buildInfo.setManufacturer(Build.MANUFACTURER);
        buildInfo.setModel(Build.MODEL);
        buildInfo.setProduct(Build.PRODUCT);
        buildInfo.setRadio(Build.RADIO);
        buildInfo.setSerial(Build.SERIAL);
        buildInfo.setTags(Build.TAGS);
        // Build.TIME is milliseconds since the epoch, and the same instant is formatted twice with
        // the default locale's date and time formats held in the static fields.
        buildInfo.setTime(dateFormat.format(Build.TIME) + StringDecoder.decode("PVsS") + timeFormat.format(Build.TIME));
        buildInfo.setType(Build.TYPE);
        buildInfo.setUser(Build.USER);
        deviceInfo.setBuild(buildInfo);
    }

}
