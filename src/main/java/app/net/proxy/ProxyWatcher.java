/*
 * Mirrors the device's default proxy into the native library. init pushes the current setting once
 * and then registers a broadcast receiver that reruns updateProxy on each matching broadcast.
 * updateProxy sends the host and port, joined by a separator, to NativeBridge.setProxy. It clears
 * the native proxy only when one was sent before, tracked in the static mLastProxy.
 */
package app.net.proxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;

import protection.crypto.StringDecoder;
import app.core.runtime.ContextProvider;
import app.core.runtime.NativeBridge;

/**
 * Удержание настроек прокси в нативной библиотеке
 */

public class ProxyWatcher {

    /**
     * Last value sent to native code; null means none is set, so clearProxy runs only on a change
     * from set to unset.
     */
    private static String mLastProxy = null;


    public static void init() {
        // Runs before the receiver is registered, so the current proxy reaches native code even if
        // no broadcast ever arrives.
        updateProxy();
        registerProxyReceiver();
    }

    private static void registerProxyReceiver() {
        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateProxy();
            }
        };

        ContextProvider.get().registerReceiver(mReceiver, new IntentFilter(StringDecoder.decode("PVLY")));
    }

    public static void updateProxy() {
        String proxy = readSystemProxy();

        if (proxy != null) {
            mLastProxy = proxy;
            NativeBridge.setProxy(proxy);
        } else if (mLastProxy != null){
            mLastProxy = null;
            NativeBridge.clearProxy();
        }
    }

    private static String readSystemProxy() {
        ConnectivityManager cm = (ConnectivityManager) ContextProvider.get().getSystemService(StringDecoder.decode("PVLV"));
        // A missing service and a missing default proxy both count as no proxy.
        if (cm == null) {
            return null;
        }

        ProxyInfo pi = cm.getDefaultProxy();
        if (pi == null) {
            return null;
        }

        String proxyHost = pi.getHost();
        int proxyPort = pi.getPort();
        // For a port of 8080 the result is the host, the decoded separator, then 8080.
        return proxyHost + StringDecoder.decode("PVLP") + proxyPort;
    }
}
