/*
 * Formats a network interface's hardware address as colon-separated uppercase hex pairs and stores
 * it on the DeviceContext. collectAndSet tries one decoded interface name, then a second one when
 * the first result is null or empty, and finally a decoded default. readMacAddress returns its own
 * decoded default on any exception or when the matching interface has no hardware address.
 */
package app.device.collect;

import android.content.Context;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import app.trust.model.DeviceContext;

import util.crypto.StringDecoder;

/**
 * Reads the MAC address of a network interface, trying a second interface
 * and then a default value when none is found.
 *
 */

public class MacAddressCollector implements Collector<DeviceContext> {

    /**
     * With a null name the first enumerated interface is used; otherwise only an interface whose
     * name matches, ignoring case. The first match ends the search either way.
     */
    private String readMacAddress(String interfaceName) {
        String result = StringDecoder.decode("PVsO");
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                // A null hardware address returns the default at once, without trying any later
                // interface.
                byte[] mac = intf.getHardwareAddress();
                if (mac == null)
                    return result;
                StringBuilder builder = new StringBuilder();
                for (byte aMac : mac) {
                    // Each byte becomes two hex digits plus a colon; a Byte formatted with %X is
                    // shown unsigned, so 0x0A and -1 give "0A:FF:" before the trailing colon is
                    // removed.
                    builder.append(String.format("%02X:", aMac));
                }
                // A zero-length hardware address skips this step and yields an empty string, which
                // collectAndSet treats as not found.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    @Override
    public void collectAndSet(Context context, DeviceContext deviceInfo) {
        String macAddress = readMacAddress(StringDecoder.decode("PVsB"));
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = readMacAddress(StringDecoder.decode("PVsk"));
        }
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = StringDecoder.decode("PVsH");
        }
        deviceInfo.setMacAddress(macAddress);
    }
}
