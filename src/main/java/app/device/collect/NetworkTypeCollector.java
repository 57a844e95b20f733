/*
 * Sets a network type label on the DeviceContext. Connected wifi gets one decoded label, an
 * available mobile network gets a label for its data type, and anything else gets another label.
 * getDataType gives four telephony network types their own labels. Every other type, and a failed
 * permission check, falls back to one shared label.
 */
package app.device.collect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.trust.model.DeviceContext;

import crypto.StringDecoder;

import unnamed.PermissionChecker;

public class NetworkTypeCollector implements Collector<DeviceContext> {

    private String getDataType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("PVsE"));

        // A non-zero check result returns the fallback label before the telephony manager is
        // queried.
        if(PermissionChecker.check(context, StringDecoder.decode("PVsd")) != 0){
            return StringDecoder.decode("PVsu");
        }

        // Only GPRS, EDGE, HSDPA and HSPA+ get their own labels. LTE, NR, unknown and all other
        // types fall to the default.
        switch (tm.getDataNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return StringDecoder.decode("PVsx");
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return StringDecoder.decode("PVs9");
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return StringDecoder.decode("PVsf");
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return StringDecoder.decode("PVs2");
            default:
                return StringDecoder.decode("PVsu");
        }
    }

    @Override
    public void collectAndSet(Context context, DeviceContext deviceContext) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("PVsI"));
        // getNetworkInfo may return null, for example on devices without a radio, so each result
        // is checked before use.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        String link;
        // Wifi is checked first, so it wins when wifi is connected and mobile is available.
        if (wifiInfo != null && wifiInfo.isConnected()) {
            link = StringDecoder.decode("PVs3");
        } else if (mobileInfo != null && mobileInfo.isAvailable()) {
            link = getDataType(context);
        } else {
            link = StringDecoder.decode("PVs1");
        }
        deviceContext.setNetworkType(link);
    }

}
