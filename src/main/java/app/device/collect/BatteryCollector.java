/*
 * Reads the current sticky battery broadcast and copies its extras into a new BatteryInfo, which
 * replaces the battery section on the given DeviceInfo. Passing a null receiver to
 * registerReceiver registers nothing and only returns the matching sticky Intent, so no unregister
 * call is needed. A missing integer extra becomes -1, a missing boolean false and a missing string
 * null.
 */
package app.device.collect;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import device.model.BatteryInfo;
import device.model.DeviceInfo;

import util.crypto.StringDecoder;

/**
 * 获取有关电池的信息.
 *
 */
public class BatteryCollector implements Collector<DeviceInfo> {
    @Override
    public void collectAndSet(Context context, DeviceInfo deviceInfo) {
        Intent batteryInfoIntent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode("PVsU")));

        int status = batteryInfoIntent.getIntExtra(StringDecoder.decode("PVsb"), -1);

        int health = batteryInfoIntent.getIntExtra(StringDecoder.decode("PVsJ"), -1);
        boolean present = batteryInfoIntent.getBooleanExtra(StringDecoder.decode("PVsM"), false);

        int level = batteryInfoIntent.getIntExtra(StringDecoder.decode("PVsg"), -1);
        int scale = batteryInfoIntent.getIntExtra(StringDecoder.decode("PVsl"), -1);

        int plugged = batteryInfoIntent.getIntExtra(StringDecoder.decode("PVsX"), -1);
        int voltage = batteryInfoIntent.getIntExtra(StringDecoder.decode("PVsN"), -1);
        int temperature = batteryInfoIntent.getIntExtra(StringDecoder.decode("PVsy"), -1);
        String technology = batteryInfoIntent.getStringExtra(StringDecoder.decode("PVsw"));
        BatteryInfo battery = new BatteryInfo();
        battery.setPresent(present);
        battery.setTechnology(technology);
        battery.setStatus(status);
        battery.setPlugged(plugged);
        battery.setHealth(health);
        // Level and scale go into a decoded format string as two raw ints, so the stored level is
        // text built from both values and not a computed percentage; either one shows as -1 when
        // its extra is missing.
        battery.setLevel(String.format(StringDecoder.decode("PVsG"), level, scale));
        battery.setTemperature(temperature);
        battery.setVoltage(voltage);
        deviceInfo.setBattery(battery);
    }
}
